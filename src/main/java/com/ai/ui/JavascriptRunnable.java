/*
 * Runnable that runs a script in a WebView by loading it as a javascript: URL.
 */
package com.ai.ui;

import com.ai.obf.AuthStateHolder;

import android.webkit.WebView;

public class JavascriptRunnable implements Runnable {
    public final AuthStateHolder owner;
    public final WebView webView;
    public final String script;

    public JavascriptRunnable(AuthStateHolder owner, WebView webView, String script) {
        this.owner = owner;
        this.webView = webView;
        this.script = script;
    }

    @Override
    public void run() {
        // The script gets the javascript: scheme in front and a suffix from ScrapingStringDecoder
        // behind it before being handed to loadUrl.
        webView.loadUrl("javascript:" + script + ScrapingStringDecoder.decode((Object) ""));
    }
}
