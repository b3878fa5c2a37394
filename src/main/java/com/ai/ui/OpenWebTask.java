/*
 * Runnable that logs a decoded message and opens WebActivity from the host WebView's context. The
 * URL it passes is chosen by AppConfig2.isSecureMode.
 */
package com.ai.ui;

import android.content.Intent;

import kr.co.bratavex.omb.data.welboard.ExpAmtInfo;
import kr.co.bratavex.omb.data.welboard.IntReductionInfo;
import kr.co.bratavex.omb.view.web.WebActivity;

public class OpenWebTask implements Runnable {
    public final ActivityResultHandler owner;

    public OpenWebTask(ActivityResultHandler handler) {
        this.owner = handler;
    }

    @Override
    public void run() {
        AppLogger.logDebug(ExpAmtInfo.xorDecodeString(""),
                IntReductionInfo.xorDecodeString(""));
        Intent intent = new Intent(owner.host.webView.getContext(), WebActivity.class);

        // In secure mode the extra is URL_PREFIX + pathA + pathB, otherwise URL_PREFIX + pathC +
        // pathD. WebActivity has to read it under the same key literal used here.
        intent.putExtra("", AppConfig2.isSecureMode()
                ? (AppConfig2.URL_PREFIX + AppConfig2.pathA + AppConfig2.pathB) :
                (AppConfig2.URL_PREFIX + AppConfig2.pathC + AppConfig2.pathD));
        // Starting an activity from this context works without FLAG_ACTIVITY_NEW_TASK only if the
        // WebView's context is an Activity.
        owner.host.webView.getContext().startActivity(intent);
    }
}
