/*
 * Dialog callback: pressing button 0 dismisses the dialog, then calls finishActivityAll on the
 * owner's activity, while other buttons do nothing.
 */
package com.ai.ui;

import android.app.Dialog;

public class AppExitListener implements DialogListener {
    public final DeviceCertHandler owner;

    public AppExitListener(DeviceCertHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onPressButton(int which, Dialog dialog) {
        if (which == 0) {
            dialog.dismiss();
            owner.activity.finishActivityAll();
        }
    }
}
