package com.ai.ui;

import android.os.Build;

import kr.co.bratavex.omb.data.main.home.ext.CrdtMstrMap;

/**
 * Runnable that executes a JavaScript snippet in the attached WebView.
 * Uses {@code evaluateJavascript} on API 19+ and falls back to the {@code javascript:}
 * scheme on older platforms.
 */
public class LoadScriptRunnable implements Runnable {

    public final BaseWebActivity webActivity;
    public String javascript;

    public LoadScriptRunnable(BaseWebActivity webActivity, String javascript) {
        this.webActivity = webActivity;
        this.javascript = javascript;
    }

    @Override
    public void run() {
        AppLogger.logDebug(CrdtMstrMap.unmaskString(""), javascript);
        if (webActivity.binding.webview != null) {
            if (Build.VERSION.SDK_INT >= 19) {
                webActivity.binding.webview.evaluateJavascript(javascript, null);
            } else {
                AppLogger.logDebug(
                        BaseWebActivity.getLogTag(webActivity),
                        new StringBuilder().append("javascript:").append(javascript).toString());
                webActivity.binding.webview.loadUrl(new StringBuilder().append("javascript:").append(javascript).toString());
            }
        }
    }
}
