package com.ai.ui;

import android.app.Dialog;

/**
 * Callback that dismisses the dialog when the user presses the confirm button.
 * Used when the only action needed is to close the dialog without navigation.
 */
public class DialogDismissListener implements DialogListener {

    public final DialogOwner owner;

    public DialogDismissListener(DialogOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onPressButton(int which, Dialog dialog) {
        if (which == 0) {
            dialog.dismiss();
        }
    }
}
