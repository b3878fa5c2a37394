/*
 * Dialog listener that, for request code 0, dismisses the dialog and then calls finishActivityAll
 * on the controller's host; other codes do nothing.
 */
package com.ai.ui;

import android.app.Dialog;

public class StringKeyB implements DialogListener {
    public final ActivityController activity;

    @Override
    public void onPressButton(int reqCode, Dialog dialog) {
        if (reqCode == 0) {
            dialog.dismiss();
            activity.host.finishActivityAll();
        }
    }

    public StringKeyB(ActivityController activity) {
        this.activity = activity;
    }
}
