package com.ai.ui;

import android.app.Dialog;

/**
 * Listener that dismisses the dialog without triggering any navigation action: from the pongift
 * response only on the first button, from an activity result handler on any button.
 */
public class DismissDialogListener implements DialogButtonListener {

    public final PongiftResponseListener owner;
    public final ActivityResultHandler handler;

    public DismissDialogListener(PongiftResponseListener owner) {
        this.owner = owner;
        this.handler = null;
    }

    public DismissDialogListener(ActivityResultHandler handler) {
        this.owner = null;
        this.handler = handler;
    }

    @Override
    public void onPressButton(int which, Dialog dialog) {
        if (which == 0 || handler != null)
            dialog.dismiss();
    }
}
