package org.alvivik.mobile.authenticator.fingerprint.ui;

import android.view.View;

import org.alvivik.mobile.authenticator.fingerprint.FingerManager;
import org.alvivik.mobile.authenticator.fingerprint.callback.FingerprintCallback;

/**
 * 지문 화면의 취소 버튼: 사용자 취소로 표시하고 인증을 멈춘 뒤 창을 닫는다.
 */
public class CancelClickListener implements View.OnClickListener {
    private final FingerprintDialogActivity activity;

    public CancelClickListener(FingerprintDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FingerManager.setUserCancel(true);
        FingerprintCallback.cancelAuthenticate();
        activity.finish();
    }
}
