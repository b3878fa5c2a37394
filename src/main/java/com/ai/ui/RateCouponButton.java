/*
 * Dialog button handler that, for button 0, dismisses the dialog, logs, and loads a fixed path
 * appended to the host's base URL into its WebView; other buttons leave the dialog open.
 */
package com.ai.ui;

import android.app.Dialog;
import android.webkit.WebView;

import kr.co.bratavex.omb.api.retrofit.HoldLoanAccList;
import kr.co.bratavex.omb.data.main.home.ext.RateCouponBoxMap;

public class RateCouponButton implements DialogButtonListener {

    public final WebBridgeCallback2 owner;

    public RateCouponButton(WebBridgeCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public void onPressButton(int which, Dialog dialog) {
        if (which == 0) {

            dialog.dismiss();

            AppLogger.logInfo(HoldLoanAccList.decodeString(""));
            WebView webView = ActivityAccessor.getWebView(owner.host.host);
            webView.loadUrl(ActivityAccessor.getBaseUrl(owner.host.host) + RateCouponBoxMap.decodeString(""));
        }
    }

}
