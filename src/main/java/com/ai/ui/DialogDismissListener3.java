package com.ai.ui;

import android.app.Dialog;

public class DialogDismissListener3 implements DialogListener {
    public final DialogHost owner;

    public DialogDismissListener3(DialogHost dialogHost) {
        this.owner = dialogHost;
    }

    @Override
    public void onPressButton(int i, Dialog dialog) {
        if (i == 0) {
            dialog.dismiss();
        }
    }
}
