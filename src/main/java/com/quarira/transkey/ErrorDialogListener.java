package com.quarira.transkey;

import android.content.DialogInterface;

/** The OK button of the popover keypad's alert, with a title, that symbols are disabled: closes it, and the keypad stays as it was. */
class ErrorDialogListener implements DialogInterface.OnClickListener {
    final Object owner;

    ErrorDialogListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
