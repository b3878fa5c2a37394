/*
 * Callback reporting either a string result through onSuccess or a message through onError.
 */
package com.ai.ui;

public interface StringCallback2 {
    void onError(String msg);

    void onSuccess(String value);
}
