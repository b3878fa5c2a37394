/*
 * Runnable that calls a JavaScript function with two arguments in the owner's WebView. It builds a
 * javascript: URL from the function name and both arguments, with decoded separator strings around
 * and between them.
 */
package com.ai.ui;

import kr.co.bratavex.omb.data.FakeFinderData;
import kr.co.bratavex.omb.data.main.home.ext.LoanGuideArea;

public class JsEvaluateTask implements Runnable {
    public final WebViewCallbackBridge owner;
    public final String functionName;
    public final String firstArg;
    public final String secondArg;

    public JsEvaluateTask(WebViewCallbackBridge owner, String name, String arg1, String arg2) {
        this.owner = owner;
        this.functionName = name;
        this.firstArg = arg1;
        this.secondArg = arg2;
    }

    @Override
    public void run() {
        // A null argument is concatenated as the text "null", and this runnable must run on the
        // WebView's thread.
        owner.webView.loadUrl("javascript:" + functionName
                + LoanGuideArea.unmaskString("") + firstArg + FakeFinderData.restoreText("")
                + secondArg + LoanGuideArea.unmaskString(""));
    }
}
