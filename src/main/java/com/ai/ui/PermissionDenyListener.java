/*
 * Dialog click handler that denies the stored web permission request; it does not check which
 * button was pressed, so any button it is attached to denies the request.
 */
package com.ai.ui;

import android.content.DialogInterface;
import android.webkit.PermissionRequest;

import kr.co.bratavex.omb.view.web.WebExtChromeClient;

public class PermissionDenyListener implements DialogInterface.OnClickListener {
    public final WebExtChromeClient handler;
    public final PermissionRequest request;

    public PermissionDenyListener(WebExtChromeClient handler, PermissionRequest request) {
        this.handler = handler;
        this.request = request;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        request.deny();
    }
}
