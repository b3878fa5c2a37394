/*
 * Callback that receives a single int index from its caller.
 */
package com.ai.ui;

public interface IndexCallback {
    void onIndex(int index);
}
