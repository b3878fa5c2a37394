package com.ai.ui;

import com.ai.obf.AuthStateHolder;

import android.webkit.WebView;

import kr.co.bratavex.omb.data.bridge.SMSReceiveData;

public class JsScriptRunnable implements Runnable {
    public final AuthStateHolder bridge;
    public final WebView webView;
    public final String script;

    public JsScriptRunnable(AuthStateHolder bridge, WebView webView, String script) {
        this.bridge = bridge;
        this.webView = webView;
        this.script = script;
    }

    @Override
    public void run() {
        webView.loadUrl("javascript:" + script + SMSReceiveData.decodeXorString(""));
    }
}
