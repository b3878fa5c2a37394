package com.quarira.transkey;

import android.content.DialogInterface;

/** The OK button of the popover keypad's alert that the input is shorter than the minimum: closes it, and the keypad stays as it was. */
class LengthDialogListener implements DialogInterface.OnClickListener {
    final Object owner;

    LengthDialogListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
