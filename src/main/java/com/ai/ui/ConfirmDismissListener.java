package com.ai.ui;

import android.app.Dialog;

public class ConfirmDismissListener implements DialogListener {
    public final ConfirmHost owner;

    public ConfirmDismissListener(ConfirmHost confirmHost) {
        this.owner = confirmHost;
    }

    @Override
    public void onPressButton(int i, Dialog dialog) {
        if (i == 0) {
            dialog.dismiss();
        }
    }
}
