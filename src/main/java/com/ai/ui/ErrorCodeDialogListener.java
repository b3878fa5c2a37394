package com.ai.ui;

import android.app.Dialog;

import kr.co.bratavex.omb.base.BaseActivity;

public class ErrorCodeDialogListener implements DialogListener {
    public final BaseActivity activity;
    public final int errorCode;

    public ErrorCodeDialogListener(BaseActivity activity, int errorCode) {
        this.activity = activity;
        this.errorCode = errorCode;
    }

    @Override
    public void onPressButton(int i, Dialog dialog) {
        if (i == 0) {
            if (errorCode == 12289) {
                dialog.dismiss();
            } else if (errorCode == 12290) {
                dialog.dismiss();
                activity.finish();
            } else if (errorCode == 12291) {
                dialog.dismiss();
                activity.finishActivityAll();
            }
        }
    }

}
