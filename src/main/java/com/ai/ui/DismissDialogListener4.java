/*
 * Dialog listener that dismisses the dialog on any button press and does nothing else; neither
 * buttonIndex nor owner is read.
 */
package com.ai.ui;

import android.app.Dialog;

public class DismissDialogListener4 implements DialogListener {
    public final ActivityResultHandler owner;

    public DismissDialogListener4(ActivityResultHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onPressButton(int buttonIndex, Dialog dialog) {
        dialog.dismiss();
    }
}
