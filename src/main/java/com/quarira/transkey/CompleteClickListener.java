package com.quarira.transkey;

import android.view.View;

/** The dialog keypad's complete button: closes it, handing back the input. */
class CompleteClickListener implements View.OnClickListener {
    final TransKeyDialog dialog;

    CompleteClickListener(TransKeyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.finishTransKey(true);
    }
}
