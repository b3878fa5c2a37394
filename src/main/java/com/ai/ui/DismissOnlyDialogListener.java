package com.ai.ui;

import android.app.Dialog;

public class DismissOnlyDialogListener implements DialogButtonListener {
    public final AlertDialogHost owner;
    public DismissOnlyDialogListener(AlertDialogHost owner) {
        this.owner = owner;
    }

    @Override
    public void onPressButton(int resultState, Dialog dialog) {
        dialog.dismiss();
    }
}
