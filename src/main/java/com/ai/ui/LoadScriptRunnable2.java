package com.ai.ui;

import kr.co.bratavex.omb.data.main.home.ext.TotAsetList;

/**
 * Runnable that builds a "javascript:" URL calling functionName, with decoded separators placed
 * around argument and tail, and loads it into the host's WebView.
 */
public class LoadScriptRunnable2 implements Runnable {
    public final WebScriptHost webOwner;
    public final String functionName;
    public final String argument;
    public final String tail;

    public LoadScriptRunnable2(WebScriptHost webOwner, String functionName, String argument, String tail) {
        this.webOwner = webOwner;
        this.functionName = functionName;
        this.argument = argument;
        this.tail = tail;
    }

    @Override
    public void run() {
        // The parts are joined in this order: prefix, functionName, separator, argument, middle
        // text, tail, separator. webView is not null-checked, so it must exist when this runs.
        this.webOwner.webView.loadUrl(new StringBuilder().insert(0, "javascript:").append(this.functionName).append(TotAsetList.decodeString("")).append(this.argument).append(SettingsItem.transformText("")).append(this.tail).append(TotAsetList.decodeString("")).toString());
    }
}
