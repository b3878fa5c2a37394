package com.ai.ui;

import android.app.Dialog;

/** Listener that dismisses the dialog without triggering any navigation action. */
public class DismissDialogListener implements DialogListener {

    public final PongiftResponseListener owner;

    public DismissDialogListener(PongiftResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPressButton(int which, Dialog dialog) {
        if (which == 0)
            dialog.dismiss();
    }
}
