package com.ai.ui;

import android.app.Dialog;

public class DialogDismissListener3 implements DialogListener {
    public final DialogHost owner;

    public DialogDismissListener3(DialogHost dialogHost) {
        this.owner = dialogHost;
    }

    @Override
    public void onPressButton(int which, Dialog dialog) {
        if (which == 0) {
            dialog.dismiss();
        }
    }
}
