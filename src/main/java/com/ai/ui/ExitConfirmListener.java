/*
 * Dialog button handler that closes every activity once the user confirms.
 */
package com.ai.ui;

import android.app.Dialog;

public class ExitConfirmListener implements DialogButtonListener {
    public final ActivityController activity;

    @Override
    public void onPressButton(int index, Dialog dialog) {
        // Only index 0 acts. The dialog is dismissed before the controller's activity finishes
        // everything.
        if (index == 0) {
            dialog.dismiss();
            this.activity.activity.finishActivityAll();
        }
    }

    public ExitConfirmListener(ActivityController activity) {
        this.activity = activity;
    }
}
