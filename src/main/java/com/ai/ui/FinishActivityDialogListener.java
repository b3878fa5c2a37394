/*
 * When button 0 is pressed, closes the dialog and then finishes the owner's activity. Presses of
 * any other button are ignored and leave the dialog open.
 */
package com.ai.ui;

import android.app.Dialog;

public class FinishActivityDialogListener implements DialogListener {

    public final ActivityOwner owner;

    public FinishActivityDialogListener(ActivityOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onPressButton(int which, Dialog dialog) {
        if (which == 0) {
            dialog.dismiss();
            owner.activity.finish();
        }
    }
}
