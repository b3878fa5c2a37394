package com.quarira.transkey;

import android.content.DialogInterface;

/** The OK button of the popover keypad's alert, with a title, that the input is shorter than the minimum: closes it, and the keypad stays as it was. */
class LengthDialogPositiveListener implements DialogInterface.OnClickListener {
    final Object owner;

    LengthDialogPositiveListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
