package com.ai.ui;

import android.app.Dialog;

public class ExitDialogListener2 implements DialogListener {
    public final ActivityController host;

    public ExitDialogListener2(ActivityController host) {
        this.host = host;
    }

    @Override
    public void onPressButton(int buttonIndex, Dialog dialog) {
        if (buttonIndex == 0) {
            dialog.dismiss();
            host.activity.finishActivityAll();
        }
    }
}
