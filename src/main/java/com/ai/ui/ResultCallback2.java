/*
 * Callback contract with onResult for a result code and message, and a separate onSuccess.
 */
package com.ai.ui;

public interface ResultCallback2 {
    void onResult(int resultCode, String message);
    void onSuccess();
}
