package com.ai.ui;

import android.app.Dialog;

public class DismissDialogListener implements DialogButtonListener {
    public final ActivityResultHandler handler;

    public DismissDialogListener(ActivityResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onPressButton(int buttonType, Dialog dialog) {
        dialog.dismiss();
    }
}
