package com.ai.ui;

import android.app.Dialog;

public class ExitOnConfirmListener implements DialogListener {
    public final AppExitHandler owner;

    public ExitOnConfirmListener(AppExitHandler appExitHandler) {
        this.owner = appExitHandler;
    }

    @Override
    public void onPressButton(int which, Dialog dialog) {
        if (which == 0) {
            dialog.dismiss();
            this.owner.activity.finishActivityAll();
        }
    }
}
