/*
 * Receives a bridge result and posts it to the activity's UI thread as a runnable that carries the
 * callback id and both callback lines.
 */
package com.ai.ui;

import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class BridgeCallbackAdapter implements BridgeCallback {
  public final BridgeHost host;

  public final AppCompatActivity activity;

  public final WebView webView;

  public BridgeCallbackAdapter(BridgeHost host, AppCompatActivity activity, WebView webView) {
    this.host = host;
    this.activity = activity;
    this.webView = webView;
  }

  @Override
  public void onResult(String callbackId, String successCallbackLine, String errorCallbackLine) {
    // The work is posted here rather than done directly, so it runs on the UI thread whatever
    // thread delivered the result.
    this.activity.runOnUiThread(new LoadScriptRunnable2(this, callbackId, successCallbackLine, errorCallbackLine));
  }
}
