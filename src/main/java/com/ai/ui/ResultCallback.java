/*
 * Completion callback with a plain variant and a variant that carries a message string.
 */
package com.ai.ui;

public interface ResultCallback {
    void onComplete();
    void onCompleteMessage(String message);
}
