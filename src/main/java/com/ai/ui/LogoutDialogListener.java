/*
 * Dialog listener that acts only on button index 0. It dismisses the dialog and, if the message it
 * was built with contains a decoded marker, asks LogoutRetrofit to log out for the presenter's
 * owner, with LogoutCallback4 handling the reply.
 */
package com.ai.ui;

import android.app.Dialog;

import kr.co.bratavex.omb.api.retrofit.LogoutRetrofit;
import kr.co.bratavex.omb.view.mtranskey.KeypadData;

public class LogoutDialogListener implements DialogButtonListener {
    public final DialogOwner presenter;
    public final String message;

    public LogoutDialogListener(DialogOwner presenter, String message) {
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onPressButton(int buttonIndex, Dialog dialog) {
        if (buttonIndex != 0) {
            return;
        }
        dialog.dismiss();
        // A message without the marker only closes the dialog, and no logout request is made.
        if (message.contains(KeypadData.decodeString(""))) {
            LogoutRetrofit.getInstance().requestLogout(presenter.owner, new LogoutCallback4(this));
        }
    }
}
