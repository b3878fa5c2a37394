package com.quarira.transkey;

import android.content.DialogInterface;

/** The OK button of the alert that symbols are disabled: closes it, and the keypad stays as it was. */
class AlertDialogListener implements DialogInterface.OnClickListener {
    final Object owner;

    AlertDialogListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
