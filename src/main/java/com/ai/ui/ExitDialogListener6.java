package com.ai.ui;

import android.app.Dialog;

import kr.co.bratavex.omb.base.BaseActivity;

/**
 * Dialog listener that dismisses the dialog and then finishes the activity that owns the web view
 * reached through owner.parent.host.
 */
public class ExitDialogListener6 implements DialogListener {
    public final AutoLoginCallback3 owner;

    public ExitDialogListener6(AutoLoginCallback3 owner) {
        this.owner = owner;
    }

    @Override
    public void onPressButton(int buttonIndex, Dialog dialog) {
        dialog.dismiss();
        ((BaseActivity) owner.parent.host.webView.getContext()).finish();
    }
}
