package com.ai.ui;

import android.app.Dialog;

/**
 * Callback that dismisses the dialog when the user presses the confirm button.
 * Used when the only action needed is to close the dialog without navigation.
 */
public class DialogDismissListener implements DialogButtonListener {

    public final DialogOwner owner;
    public final DismissDialogHost host;

    public DialogDismissListener(DialogOwner owner) {
        this.owner = owner;
        this.host = null;
    }

    public DialogDismissListener(DismissDialogHost host) {
        this.owner = null;
        this.host = host;
    }

    @Override
    public void onPressButton(int which, Dialog dialog) {
        if (which == 0) {
            dialog.dismiss();
        }
    }
}
