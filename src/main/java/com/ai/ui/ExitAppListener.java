/*
 * Dialog listener that, only for button index 0, dismisses the dialog and finishes every activity
 * through the owning ActivityController's activity.
 */
package com.ai.ui;

import android.app.Dialog;

public class ExitAppListener implements DialogButtonListener {
    public final ActivityController owner;

    public ExitAppListener(ActivityController owner) {
        this.owner = owner;
    }

    @Override
    public void onPressButton(int buttonIndex, Dialog dialog) {
        // Any other button leaves the dialog open and does nothing.
        if (buttonIndex != 0) {
            return;
        }
        dialog.dismiss();
        owner.activity.finishActivityAll();
    }
}
