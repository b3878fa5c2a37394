package com.ai.ui;

import android.app.Dialog;

public class ConfirmDismissListener implements DialogListener {
    public final ConfirmHost owner;

    public ConfirmDismissListener(ConfirmHost confirmHost) {
        this.owner = confirmHost;
    }

    @Override
    public void onPressButton(int which, Dialog dialog) {
        if (which == 0) {
            dialog.dismiss();
        }
    }
}
