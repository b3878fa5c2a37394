package com.ai.ui;

import android.app.Dialog;

public class DialogDismissListener implements DialogButtonListener {
    public final DismissDialogHost owner;

    public DialogDismissListener(DismissDialogHost owner) {
        this.owner = owner;
    }

    @Override
    public void onPressButton(int resultState, Dialog dialog) {
        if (resultState == 0) {
            dialog.dismiss();
        }
    }
}
