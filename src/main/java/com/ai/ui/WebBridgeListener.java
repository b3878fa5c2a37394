/*
 * Callback that receives one web bridge result: its data, status, call code, certificate mode and
 * a query string.
 */
package com.ai.ui;

public interface WebBridgeListener {

    void onResult(String data, String status, int call, int certiMode,
                  String gdiQuery);
}
