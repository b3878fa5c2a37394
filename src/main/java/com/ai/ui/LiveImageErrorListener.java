/*
 * Button handler for an error dialog. Whatever button is pressed, it dismisses the dialog, opens a
 * package intent through AppUtils2, and then calls the JavaScript callback named at construction.
 */
package com.ai.ui;

import com.ai.obf.SignHost;

import android.app.Dialog;

import com.ai.obf.SignHost;

import kr.co.bratavex.omb.data.AppNoFaceCustomData;

public class LiveImageErrorListener implements DialogButtonListener {

    public final SignHost host;
    public final String callbackName;

    public LiveImageErrorListener(SignHost host, String callbackName) {
        this.host = host;
        this.callbackName = callbackName;
    }

    @Override
    public void onPressButton(int action, Dialog dialog) {
        dialog.dismiss();
        AppUtils2.openPackageIntent(host.webView.getContext());
        host.callJs(callbackName, AppNoFaceCustomData.decodeText(""));
    }
}
