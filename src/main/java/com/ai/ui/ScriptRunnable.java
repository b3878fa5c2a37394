/*
 * Runnable that runs a JavaScript call in a WebView by loading a javascript: URL. The URL is built
 * from the script, the argument, and two fixed strings placed around the argument.
 */
package com.ai.ui;

import android.webkit.WebView;

import kr.co.bratavex.omb.api.retrofit.EmptyLoanMnuData;
import kr.co.bratavex.omb.data.welboard.StateInfo;

public class ScriptRunnable implements Runnable {
    public final WebView webView;
    public final String script;
    public final String argument;
    public final BridgeHost host;

    public ScriptRunnable(BridgeHost host, WebView webView, String script, String argument) {
        this.host = host;
        this.webView = webView;
        this.script = script;
        this.argument = argument;
    }

    @Override
    public void run() {
        // Precondition: the argument is inserted as is, so it must already be valid where it lands
        // in the script text.
        this.webView.loadUrl(new StringBuilder().insert(0, "javascript:").append(this.script).append(EmptyLoanMnuData.decodeString("")).append(this.argument).append(StateInfo.decodeString("")).toString());
    }
}
