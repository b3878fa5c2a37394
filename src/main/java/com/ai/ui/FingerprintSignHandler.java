/*
 * Handles sign-result messages for the fingerprint sign screen on the given looper. It acts only
 * on message code 13: status 0 in arg1 finishes the activity with result -1, and any other status
 * shows a fingerprint-change dialog whose listener gets this handler.
 */
package com.ai.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.view.sign.FingerprintSignActivity;

public class FingerprintSignHandler extends Handler {
    public final FingerprintSignActivity activity;

    public FingerprintSignHandler(FingerprintSignActivity activity, Looper base) {
        super(base);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        int code = message.what;
        int callbackStatus = message.arg1;
        String errorMessage = (String) message.obj;
        if (code == 13) {
            if (callbackStatus == 0) {
                // -1 is Activity.RESULT_OK, so the caller receives a success result.
                FingerprintSignActivity.finishWithResult(activity, -1);
            } else {
                DialogUtil.show(activity,
                        activity.getString(R.string.dialog_fingerprint_change1), 0, new FingerprintSignDialogListener(this));
            }
        }
    }
}
