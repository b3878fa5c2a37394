package com.quarira.transkey;

import android.view.View;

/** The dialog keypad's cancel button: closes it, cancelling the input. */
class CancelClickListener implements View.OnClickListener {
    final TransKeyDialog dialog;

    CancelClickListener(TransKeyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.finishTransKey(false);
    }
}
