/*
 * Callback interface with three methods: submit two strings, close, and pass one string message.
 */
package com.ai.ui;

public interface BridgeCallback {
    void onSubmit(String strOidKey, String strOidSIV);

    void onClose();

    void onMessage(String strParam);
}
