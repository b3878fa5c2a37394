package com.ai.ui;

import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class WebViewCallbackBridge implements WebCallback {
    public final BridgeHost bridge;
    public final AppCompatActivity activity;
    public final WebView webView;

    public WebViewCallbackBridge(BridgeHost bridgeHost, AppCompatActivity appCompatActivity, WebView webView2) {
        this.bridge = bridgeHost;
        this.activity = appCompatActivity;
        this.webView = webView2;
    }

    @Override
    public void onCallback(String str, String str2, String str3) {
        this.activity.runOnUiThread(new JsEvaluateTask(this, str, str2, str3));
    }
}
