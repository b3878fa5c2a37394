package com.ai.obf;

import android.app.Dialog;

import com.ai.ui.DialogListener;

/** The camera permission notice before the live image check: confirmed, the camera screen opens (and asks for it). */
public class PermissionDialogCallback implements DialogListener {
    private final SignHost host;
    private final String callbackName;
    private final String callbackParameter;

    public PermissionDialogCallback(SignHost host, String callbackName, String callbackParameter) {
        this.host = host;
        this.callbackName = callbackName;
        this.callbackParameter = callbackParameter;
    }

    @Override
    public void onPressButton(int which, Dialog dialog) {
        dialog.dismiss();
        if (which == 0) {
            host.openLiveImageCamera(callbackName, callbackParameter);
        }
    }
}
