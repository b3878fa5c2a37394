package com.quarira.transkey;

import android.content.DialogInterface;

/** The OK button of the alert that the input is shorter than the minimum, shown as a title: closes it, and the keypad stays as it was. */
class MinLengthTitleDialogListener implements DialogInterface.OnClickListener {
    final Object owner;

    MinLengthTitleDialogListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
