/*
 * Dialog listener that, on button index 0, dismisses the dialog and loads a page into the host
 * activity's web view. The address is the activity's base URL plus an unmasked constant. The
 * stored url field is only logged.
 */
package com.ai.ui;

import android.app.Dialog;

import kr.co.bratavex.omb.data.main.home.ext.CrdtMstrMap;

/**
 * Listener used for dialogs that load a page into the host's web view.
 */
public class WebLinkDialogListener implements DialogListener {
    public final WebBridgeCallback2 owner;
    public final String url;

    public WebLinkDialogListener(WebBridgeCallback2 owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void onPressButton(int which, Dialog dialog) {
        if (which == 0) {
            dialog.dismiss();
            AppLogger.logInfo(PageResponse.reverseXor((Object) "") + url);

            // The web view and base URL both come from the activity reached through owner.host.
            ActivityAccessor
                    .getWebView(owner.host.activity)
                    .loadUrl(""
                            + ActivityAccessor.getBaseUrl(owner.host.activity)
                            + CrdtMstrMap.unmaskString(""));

            AppLogger.logInfo(PageResponse.reverseXor((Object) ""));
        }
    }
}
