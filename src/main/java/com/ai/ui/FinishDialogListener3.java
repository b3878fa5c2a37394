package com.ai.ui;

import android.app.Dialog;

import kr.co.bratavex.omb.base.BaseActivity;

public class FinishDialogListener3 implements DialogListener {
    public final BaseActivity activity;

    public FinishDialogListener3(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPressButton(int buttonIndex, Dialog dialog) {
        dialog.dismiss();
        activity.finishActivityAll();
    }
}
