/*
 * Handles the result of a step run before fingerprint login. Plain completion closes the spinner,
 * records the auth step, and starts fingerprint authentication with the activity's parameter and
 * option. A message is shown in a dialog instead.
 */
package com.ai.ui;

import com.ai.obf.AuthStateHolder;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import kr.co.bratavex.omb.view.login.fingerprint.FingerprintLoginActivity;

public class FingerprintLoginCallback implements ResultCallback {
    public final FingerprintLoginActivity activity;

    public FingerprintLoginCallback(FingerprintLoginActivity fingerprintLoginActivity) {
        this.activity = fingerprintLoginActivity;
    }

    @Override
    public void onComplete() {
        activity.closeProgressDialog();
        AppConfig2.setAuthStep(FaceprintEngine.decodeString(""));
        AuthStateHolder.getInstance().requestFingerprintAuth(activity, FingerprintLoginActivity.getAuthParam(activity), FingerprintLoginActivity.getAuthOption(activity));
    }

    @Override
    public void onCompleteMessage(final String message) {
        AppLogger.logTrace(XorStringDecoder.decode("") + message);
        activity.closeProgressDialog();
        DialogHelper.showDialog(activity, message, 0, new DialogButtonListener() {
            @Override
            public void onPressButton(int which, Dialog dialog) {
                if (which == 0) {
                    dialog.dismiss();
                    activity.finishActivityAll();
                    // The external Intent to a fixed URI opens only for messages containing one of
                    // two markers, and it is started after all activities were asked to finish.
                    if (message.contains(FaceprintEngine.decodeString("")) || message.contains(XorStringDecoder.decode(""))) {
                        activity.startActivity(new Intent(XorStringDecoder.decode(""), Uri.parse(FaceprintEngine.decodeString(""))));
                    }
                }
            }
        });
        // postValue delivers the cleared message to observers later on the main thread, after the
        // dialog has already been shown.
        FingerprintLoginActivity.getViewModel(activity).msg.postValue("");
    }
}
