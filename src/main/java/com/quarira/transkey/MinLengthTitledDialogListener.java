package com.quarira.transkey;

import android.content.DialogInterface;

/** The OK button of the alert, with a title, that the input is shorter than the minimum: closes it, and the keypad stays as it was. */
class MinLengthTitledDialogListener implements DialogInterface.OnClickListener {
    final Object owner;

    MinLengthTitledDialogListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
