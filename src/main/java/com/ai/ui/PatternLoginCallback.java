/*
 * Handles the pattern login screen's password callbacks. On completion it resets the session,
 * encrypts the entered pattern plus a salt with the AES key from the app config, sends a pattern
 * login request through AuthStateHolder and clears the drawn pattern. On a completion message it
 * hides the loading view and shows a dialog whose confirm button finishes all activities and may
 * open a URI.
 */
package com.ai.ui;

import com.ai.obf.AuthStateHolder;

import android.content.Intent;
import android.net.Uri;

import kr.co.bratavex.omb.data.AppConfigData;
import kr.co.bratavex.omb.data.welboard.DebtInfo;
import kr.co.bratavex.omb.view.login.pattern.PatternLoginActivity;

public class PatternLoginCallback implements PasswordCallbackListener {

    public final PatternLoginActivity activity;

    public PatternLoginCallback(PatternLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {

        // Stays empty if encryption fails, and the empty value is still sent with the login
        // request.
        String escapedPassword = "";

        AppConfig2.resetSession(DebtInfo.xorDecodeString(""));

        try {
            escapedPassword = AesCipher.encrypt((String) PatternLoginActivity.getPasswordViewModel(activity).password.getValue() + PatternLoginActivity.getSalt(activity), AppConfigData.getInstance().getMsg().getBody().getRES_DATA_PART().getAES_KEY());
        } catch (NullPointerException e) {
            AppLogger.logInfo(FaceprintEngine.decodeString(""));
        }

        AuthStateHolder.getInstance().requestPatternLogin(PatternLoginActivity.getUserId(activity), escapedPassword);

        PatternLoginActivity.getBinding(activity).patternView.clearPattern();

    }

    @Override
    public void onCompleteMessage(String message) {
        AppLogger.logTrace(DebtInfo.xorDecodeString("") + message);
        PatternLoginActivity.getLoadingViewModel(activity).isShowLoading.postValue(false);
        DialogHelper.showDialog(activity, message, 0, (which, dialog) -> {
            if (which == 0) {
                dialog.dismiss();
                activity.finishActivityAll();
                // Only messages containing one of two strings launch the intent, and it is started
                // after finishActivityAll.
                if (message.contains(FaceprintEngine.decodeString("")) || message.contains(DebtInfo.xorDecodeString(""))) {
                    Intent intent = new Intent(DebtInfo.xorDecodeString(""),
                            Uri.parse(FaceprintEngine.decodeString("")));
                    activity.startActivity(intent);
                }
            }
        });
    }
}
