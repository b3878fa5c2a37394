package com.ai.ui;

import android.app.Dialog;

public class ExitOnConfirmListener implements DialogListener {
    public final AppExitHandler owner;

    public ExitOnConfirmListener(AppExitHandler appExitHandler) {
        this.owner = appExitHandler;
    }

    @Override
    public void onPressButton(int i, Dialog dialog) {
        if (i == 0) {
            dialog.dismiss();
            this.owner.activity.finishActivityAll();
        }
    }
}
