/*
 * Dialog listener that dismisses the dialog when button index 0 is pressed and ignores every other
 * button.
 */
package com.ai.ui;

import android.app.Dialog;

public class DismissDialogListener2 implements DialogListener {
    public final ActivityOwner owner;

    public DismissDialogListener2(ActivityOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onPressButton(int index, Dialog dialog) {
        if (index == 0) {
            dialog.dismiss();
        }
    }
}
