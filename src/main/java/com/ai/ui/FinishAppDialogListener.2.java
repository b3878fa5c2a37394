package com.ai.ui;

import android.app.Dialog;

import kr.co.bratavex.omb.base.BaseActivity;

public class FinishAppDialogListener implements DialogButtonListener {
    public final BaseActivity activity;

    public FinishAppDialogListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPressButton(int buttonType, Dialog dialog) {
        if (buttonType == 0) {
            dialog.dismiss();
            activity.finishActivityAll();
        }
    }
}
