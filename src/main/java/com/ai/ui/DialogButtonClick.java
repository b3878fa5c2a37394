/*
 * Click listener for the dialog held by DialogHelper. It reports button index 0 with that dialog
 * to the listener, or dismisses the dialog itself when no listener was given.
 */
package com.ai.ui;

import android.view.View;

public class DialogButtonClick implements View.OnClickListener {

    public final DialogButtonListener listener;

    public DialogButtonClick(DialogButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onPressButton(0, DialogHelper.getDialog());
        } else {
            DialogHelper.getDialog().dismiss();
        }
    }
}
