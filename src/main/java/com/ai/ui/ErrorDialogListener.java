package com.ai.ui;

import android.app.Activity;
import android.app.Dialog;

/** Closes the dialog and the screen that could not go on. */
public class ErrorDialogListener implements DialogListener {
    public final Activity activity;

    public ErrorDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPressButton(int which, Dialog dialog) {
        dialog.dismiss();
        activity.finish();
    }
}
