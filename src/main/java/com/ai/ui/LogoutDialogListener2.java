package com.ai.ui;

import android.app.Dialog;

import kr.co.bratavex.omb.api.retrofit.LogoutRetrofit;
import kr.co.bratavex.omb.api.retrofit.MyBankingRetrofit;

/**
 * Dialog listener for a logout prompt: only button 0 acts. It dismisses the dialog and starts a
 * logout request through LogoutRetrofit when the last Gson error message stored by
 * MyBankingRetrofit contains a decoded marker.
 */
public class LogoutDialogListener2 implements DialogListener {
    public final MyBankingLoadCallback owner;

    public LogoutDialogListener2(MyBankingLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onPressButton(int buttonIndex, Dialog dialog) {
        if (buttonIndex == 0) {
            dialog.dismiss();
            // Without the marker, the dialog is dismissed but no logout request is made.
            if (MyBankingRetrofit.gsonErrorMessage.contains(KeypadIntentFactory.decodeString(""))) {
                LogoutRetrofit.getInstance().requestLogout(owner.context, new LogoutCallback2(this));
            }
        }
    }
}
