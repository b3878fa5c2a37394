/*
 * Dialog button handler: the positive button (0) opens the web screen on the configured primary
 * page, and the negative button (1) dismisses the dialog.
 */
package com.ai.ui;

import android.app.Dialog;
import android.content.Intent;

import kr.co.bratavex.omb.view.web.WebActivity;

public class LaunchWebDialogListener implements DialogButtonListener {
    public final ActivityAccessorHolder holder;

    public LaunchWebDialogListener(ActivityAccessorHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPressButton(int buttonType, Dialog dialog) {
        if (buttonType == 0) {
            // The screen is opened for a result with request code 4099, so the activity's result
            // handling can tell this return apart from others.
            Intent sessionIntent = new Intent(ActivityAccessor.getActivity(holder.accessor), WebActivity.class);
            sessionIntent.putExtra("PARAM_URL",
                    AppConfig2.primaryPath + AppConfig2.primaryPage);
            ActivityAccessor.getActivity(holder.accessor).startActivityForResult(sessionIntent, 4099);
        } else if (buttonType == 1) {
            dialog.dismiss();
        }
    }
}
