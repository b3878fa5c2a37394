/*
 * Dialog listener that, only for button index 0, dismisses the dialog and finishes every activity
 * through the owning DeviceCertHandler's activity.
 */
package com.ai.ui;

import android.app.Dialog;

public class ExitAppConfirmListener implements DialogButtonListener {
    public final DeviceCertHandler owner;

    public ExitAppConfirmListener(DeviceCertHandler owner) {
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
