package com.quarira.transkey;

import android.content.DialogInterface;

/** The OK button of the alert that symbols are disabled, shown as a title: closes it, and the keypad stays as it was. */
class AlertTitleDialogListener implements DialogInterface.OnClickListener {
    final Object owner;

    AlertTitleDialogListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
