/*
 * Runnable that logs the data under the "SelfCert" tag and then runs a JavaScript call in the
 * given WebView. The call is a javascript: URL built from the function name, a decoded prefix, the
 * data and a decoded suffix.
 */
package com.ai.ui;

import com.ai.obf.AuthStateHolder;

import android.webkit.WebView;

import kr.co.bratavex.omb.api.retrofit.HoldDpstAccList1;
import kr.co.bratavex.omb.data.model.EventBannerList;

public class EvaluateScriptTask implements Runnable {
    public final AuthStateHolder owner;
    public final String data;
    public final WebView webView;
    public final String functionName;

    public EvaluateScriptTask(AuthStateHolder owner, String data, WebView w, String functionName) {
        this.owner = owner;
        this.data = data;
        this.webView = w;
        this.functionName = functionName;
    }

    @Override
    public void run() {
        AppLogger.logWarning("SelfCert", EventBannerList.decodeString("")+data);
        // WebView methods must be called on the WebView's own thread, so this runnable has to be
        // executed there rather than on a worker thread.
        webView.loadUrl("javascript:" + functionName
                + HoldDpstAccList1.decodeString("") + data
                + EventBannerList.decodeString(""));
    }
}
