/*
 * Turns a view click into a DialogButtonListener press with button 0 and the dialog DialogHelper
 * currently holds; with a null listener the click does nothing.
 */
package com.ai.ui;

import android.view.View;

public class DialogButtonClickListener2 implements View.OnClickListener {
    public final DialogButtonListener listener;

    public DialogButtonClickListener2(DialogButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (this.listener != null) {
            this.listener.onPressButton(0, DialogHelper.getCurrentDialog());
        }
    }
}
