package com.ai.ui;

import android.app.Dialog;

import kr.co.bratavex.omb.base.BaseActivity;

public class CloseActivityDialogListener implements DialogButtonListener {
    public final LengthDialogListener owner;

    public CloseActivityDialogListener(LengthDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPressButton(int resultState, Dialog dialog) {
        dialog.dismiss();
        ((BaseActivity) owner.host.webView.getContext()).finish();
    }
}
