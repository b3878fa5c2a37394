package com.ai.ui;

import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class WebViewCallbackBridge implements WebCallback {
    public final BridgeHost bridge;
    public final AppCompatActivity activity;
    public final WebView webView;

    public WebViewCallbackBridge(BridgeHost bridgeHost, AppCompatActivity appCompatActivity, WebView webView) {
        this.bridge = bridgeHost;
        this.activity = appCompatActivity;
        this.webView = webView;
    }

    @Override
    public void onCallback(String functionName, String firstArg, String secondArg) {
        this.activity.runOnUiThread(new JsEvaluateTask(this, functionName, firstArg, secondArg));
    }
}
