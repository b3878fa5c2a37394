/*
 * Runnable that logs and then opens the web screen from the host WebView's context, choosing
 * either the secondary or the primary page address from the app configuration.
 */
package com.ai.ui;

import android.content.Intent;

import kr.co.bratavex.omb.data.main.home.ext.PrdRecommArea;
import kr.co.bratavex.omb.data.selfcert.LoginIntegratedResponse;
import kr.co.bratavex.omb.view.web.WebActivity;

public class WebLaunchRunnable implements Runnable {
    public final ActivityResultHandler handler;

    public WebLaunchRunnable(ActivityResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        AppLogger.logDebug(PrdRecommArea.unmaskString(""),
                LoginIntegratedResponse.decodeString(""));
        Intent i = new Intent(handler.host.webView.getContext(), WebActivity.class);
        // The address is the base URL, a path and a page joined with no separators;
        // useSecondaryPath picks the pair, and otherwise it is baseUrl + primaryPath +
        // primaryPage.
        i.putExtra("",
                AppConfig2.useSecondaryPath() ? AppConfig2.baseUrl + AppConfig2.secondaryPath + AppConfig2.secondaryPage :
                        AppConfig2.baseUrl + AppConfig2.primaryPath + AppConfig2.primaryPage);
        handler.host.webView.getContext().startActivity(i);
    }
}
