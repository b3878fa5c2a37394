/*
 * Dialog button handler that dismisses the dialog and then finishes the activity hosting the
 * bridge's WebView, whichever button was pressed.
 */
package com.ai.ui;

import android.app.Dialog;

import kr.co.bratavex.omb.base.BaseActivity;

public class BaseFinishListener implements DialogListener {
    public final AutoLoginCallback2 owner;
    public BaseFinishListener(AutoLoginCallback2 owner) {
        this.owner = owner;
    }
    @Override
    public void onPressButton(int button, Dialog dialog) {
        dialog.dismiss();
        ((BaseActivity)owner.bridge.webView.getContext()).finish();
    }
}
