package com.ai.ui;

import android.app.Dialog;

/** A server message shown to the user after a callback: the button closes it. */
public class MessageDialogListener implements DialogButtonListener {
    public final Object owner;
    public final String message;

    public MessageDialogListener(Object owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void onPressButton(int which, Dialog dialog) {
        dialog.dismiss();
    }
}
