/*
 * Runnable that runs a JavaScript string in the SignHost's WebView and does nothing when the
 * WebView is null. On KitKat and above it uses evaluateJavascript without a result callback, and
 * on older releases it loads a "javascript:" URL.
 */
package com.ai.ui;

import com.ai.obf.SignHost;

import android.os.Build;

import kr.co.bratavex.omb.api.retrofit.response.OCRResData;

public class JavascriptRunnable2 implements Runnable {

    public final SignHost webHost;
    public String script;

    public JavascriptRunnable2(SignHost webHost, String script) {
        this.webHost = webHost;
        this.script = script;
    }

    @Override
    public void run() {
        AppLogger.logDebug(OCRResData.decodeString(""), script);
        // Android expects WebView methods to be called on the WebView's own thread, so this
        // runnable should be posted there.
        if (webHost.webView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webHost.webView.evaluateJavascript(script, null);
                return;
            }
            AppLogger.logDebug(SignHost.getLogTag(webHost), new StringBuilder().insert(0, "javascript:").append(script).toString());
            // insert(0, ...) on an empty builder followed by append gives "javascript:" followed
            // by the script, the same string that is logged above.
            webHost.webView.loadUrl(new StringBuilder().insert(0, "javascript:").append(script).toString());
        }
    }

}
