package com.ai.ui;

import android.app.Dialog;

public class ExitDialogListener5 implements DialogButtonListener {
    public final ActivityController dialogHost;

    public ExitDialogListener5(ActivityController dialogHost) {
        this.dialogHost = dialogHost;
    }

    // 확인 (종료)
    @Override
    public void onPressButton(int which, Dialog ch) {
        if (which == 0) {
            ch.dismiss();

            dialogHost.activity.finishActivityAll();
        }
    }
}
