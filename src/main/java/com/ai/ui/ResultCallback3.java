/*
 * Result callback for a SignHost. On success it logs and passes the signature to the JavaScript
 * callback named by tag; on error it logs and has the host show a message for the error code.
 */
package com.ai.ui;

import com.ai.obf.SignHost;

import kr.co.bratavex.omb.api.retrofit.HoldLoanAccList;

/**
 * 성공 시 결과를 자바스크립트 콜백으로 전달하고, 실패 시 메시지를 표시하는 콜백 구현체.
 */
public class ResultCallback3 implements StringResultCallback {

    private final SignHost owner;
    private final String tag;

    public ResultCallback3(SignHost owner, String tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public void onError(String errorCode) {
        AppLogger.logWarning(SignHost.getLogTag(owner),
                HoldLoanAccList.decodeString(""));
        SignHost.invokeShowMessage(owner, errorCode);
    }

    @Override
    public void onSuccess(String signature) {
        AppLogger.logWarning(SignHost.getLogTag(owner),
                AppUtils.transformText((Object) "") + signature);
        owner.callJs(tag, signature);
    }
}
