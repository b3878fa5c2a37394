/*
 * Callback that receives a single int code from its caller.
 */
package com.ai.ui;

public interface IntCallback {
    void onCode(int code);
}
