package com.ai.ui;

import android.app.Dialog;

/**
 * Dialog listener that finishes the hosting activity when the first button is pressed.
 */
public class ExitDialogListener3 implements DialogListener {
    public final ExitHost owner;

    public ExitDialogListener3(ExitHost owner) {
        this.owner = owner;
    }

    @Override
    public void onPressButton(int buttonIndex, Dialog dialog) {
        if (buttonIndex == 0) {
            dialog.dismiss();
            owner.activity.finish();
        }
    }
}
