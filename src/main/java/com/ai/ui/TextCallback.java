/*
 * Callback that reports a result, an error or a cancellation, each with one string.
 */
package com.ai.ui;

public interface TextCallback {
    public abstract void onResult(String arg1);

    public abstract void onError(String arg1);

    public abstract void onCancel(String arg1);
}
