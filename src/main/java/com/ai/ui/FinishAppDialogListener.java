package com.ai.ui;

import android.app.Dialog;

import kr.co.bratavex.omb.base.BaseActivity;

public class FinishAppDialogListener implements DialogListener {
    public final ServerResponseCallback owner;

    public FinishAppDialogListener(ServerResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onPressButton(int id, Dialog dialog) {
        dialog.dismiss();
        ((BaseActivity) owner.context).finish();
    }
}
