/*
 * Callbacks a web bridge uses to have its host run a named JavaScript callback with a payload,
 * show or hide a progress dialog, and close the web view with a result.
 */
package com.ai.ui;

public interface WebBridgeCallback {
    void doNCallWebView(String callbackName, String payload);

    void doNProgressDialogStart(String message);

    void doNProgressDialogStop(String message);

    void doNWebViewClose(String callbackName, String payload);
}
