package com.ai.ui;

import android.app.Dialog;

import kr.co.bratavex.omb.base.BaseActivity;

public class ExitAllDialogListener implements DialogListener {
    public final AutoLoginTask owner;

    public ExitAllDialogListener(AutoLoginTask autoLoginTask) {
        this.owner = autoLoginTask;
    }

    @Override
    public void onPressButton(int which, Dialog dialog) {
        dialog.dismiss();
        ((BaseActivity) this.owner.owner.webView.getContext()).finishActivityAll();
    }
}
