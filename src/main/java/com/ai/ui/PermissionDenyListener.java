package com.ai.ui;

import android.content.DialogInterface;
import android.webkit.PermissionRequest;

public class PermissionDenyListener implements DialogInterface.OnClickListener {
    public final WebChromeHandler handler;
    public final PermissionRequest request;

    public PermissionDenyListener(WebChromeHandler handler, PermissionRequest request) {
        this.handler = handler;
        this.request = request;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        request.deny();
    }
}
