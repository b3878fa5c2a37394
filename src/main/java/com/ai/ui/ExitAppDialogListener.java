/*
 * Any button dismisses the dialog and finishes the activity behind the bridge's WebView, whose
 * context is cast to BaseActivity without a check.
 */
package com.ai.ui;

import android.app.Dialog;

import kr.co.bratavex.omb.base.BaseActivity;

public class ExitAppDialogListener implements DialogButtonListener {
    public final AutoLoginCallback2 host;

    public ExitAppDialogListener(AutoLoginCallback2 autoLoginCallback) {
        this.host = autoLoginCallback;
    }

    @Override
    public void onPressButton(int which, Dialog dialog) {
        dialog.dismiss();
        ((BaseActivity) host.bridge.webView.getContext()).finish();
    }
}
