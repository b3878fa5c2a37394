package com.ai.ui;

import android.app.Dialog;

/**
 * Dismisses the dialog when the first button is pressed.
 */
public class DismissDialogListener3 implements DialogButtonListener {
    public final PatternLoginHandler dialogHost;

    public DismissDialogListener3(PatternLoginHandler dialogHost) {
        this.dialogHost = dialogHost;
    }

    @Override
    public void onPressButton(int which, Dialog dialog) {
        if (which == 0) {
            dialog.dismiss();
        }
    }
}
