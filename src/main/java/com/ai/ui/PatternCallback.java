/*
 * Pattern-lock listener that hands results to the activity's drawPatternHandler. On an error it
 * clears the bound password and sends what 1 with the error code. On success it sends what 0 with
 * the returned bytes converted to a string.
 */
package com.ai.ui;

import com.lordara.pattern.PatternListener;

import kr.co.bratavex.omb.view.mtranskey.KeypadData;

/**
 * 패턴 콜백 클래스.
 */
public class PatternCallback implements PatternListener {
    public final PatternLockActivity owner;
    public PatternCallback(PatternLockActivity o) { this.owner = o; }

    @Override
    public void onError(int errorCode) {
        AppLogger.logWarning("TAG", KeypadData.decodeString("")
                +errorCode);

        // The password is cleared before the failure message is sent, so a failed attempt does not
        // keep the previous password value.
        PatternLockActivity.getBinding(owner).password.postValue("");
        // what 1: pattern input failed
        PatternLockActivity.getBinding(owner).drawPatternHandler.sendMessage(
                PatternLockActivity.getBinding(owner).drawPatternHandler.obtainMessage(
                        1, errorCode
                )
        );
    }

    @Override
    public void onSuccess(byte[] ekibsec2) {
        // new String(byte[]) decodes with the platform default charset, which is UTF-8 on Android.
        String ekibsecInfo = new String(ekibsec2);
        // what 0: pattern input succeeded
        PatternLockActivity.getBinding(owner).drawPatternHandler.sendMessage(
                PatternLockActivity.getBinding(owner).drawPatternHandler.obtainMessage(
                        0, ekibsecInfo
                )
        );
    }
}
