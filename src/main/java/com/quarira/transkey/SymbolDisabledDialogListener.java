package com.quarira.transkey;

import android.content.DialogInterface;

/** The OK button of the alert that symbols are disabled: closes it, and the keypad stays as it was. */
class SymbolDisabledDialogListener implements DialogInterface.OnClickListener {
    final Object owner;

    SymbolDisabledDialogListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
