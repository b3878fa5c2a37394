package com.ai.ui;

import android.app.Dialog;

import kr.co.bratavex.omb.base.BaseActivity;

public class FinishAllDialogListener implements DialogButtonListener {
    public final SignHost owner;

    public FinishAllDialogListener(SignHost owner) {
        this.owner = owner;
    }

    @Override
    public void onPressButton(int resultState, Dialog dialog) {
        dialog.dismiss();
        ((BaseActivity) owner.webView.getContext()).finishActivityAll();
    }
}
