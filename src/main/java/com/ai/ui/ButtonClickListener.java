/*
 * Forwards a view click to a dialog button listener as button 1, along with DialogHelper's current
 * dialog. A null listener makes the click do nothing.
 */
package com.ai.ui;

import android.view.View;

public class ButtonClickListener implements View.OnClickListener {
    public final DialogButtonListener listener;

    public ButtonClickListener(DialogButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (this.listener != null) {
            this.listener.onPressButton(1, DialogHelper.getDialog());
        }
    }
}
