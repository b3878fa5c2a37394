/*
 * Dialog button handler that, for button 0, dismisses the dialog and finishes all of the
 * controller's activities; other buttons do nothing.
 */
package com.ai.ui;

import android.app.Dialog;

public class CloseActivityButton implements DialogButtonListener {

    public final ActivityController owner;

    @Override
    public void onPressButton(int which, Dialog dialog) {
        if (which == 0) {
            dialog.dismiss();

            owner.activity.finishActivityAll();
        }
    }

    public CloseActivityButton(ActivityController owner) {
        this.owner = owner;
    }

}
