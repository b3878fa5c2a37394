/*
 * Forwards a positive-button click to the listener with button type 0 and the helper's current
 * dialog; with no listener it dismisses that dialog instead.
 */
package com.ai.ui;

import android.view.View;

public class DialogPositiveClick implements android.view.View.OnClickListener {
    public final DialogButtonListener listener;

    public DialogPositiveClick(DialogButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null)
            listener.onPressButton(0, DialogHelper.getCurrentDialog());
        else
            DialogHelper.getCurrentDialog().dismiss();
    }
}
