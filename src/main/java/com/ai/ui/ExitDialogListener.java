package com.ai.ui;

import android.app.Dialog;

public class ExitDialogListener implements DialogListener {
    public final FinishHandler owner;

    public ExitDialogListener(FinishHandler finishHandler) {
        this.owner = finishHandler;
    }

    @Override
    public void onPressButton(int which, Dialog dialog) {
        dialog.dismiss();
        this.owner.activity.finish();
    }
}
