/*
 * Forwards a negative-button click to the listener with button type 1 and the dialog the helper
 * currently tracks; with no listener the click does nothing.
 */
package com.ai.ui;

import android.view.View;

public class DialogNegativeClick implements android.view.View.OnClickListener {
    public final DialogButtonListener listener;

    public DialogNegativeClick(DialogButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null)
            listener.onPressButton(1, DialogHelper.getCurrentDialog());
    }
}
