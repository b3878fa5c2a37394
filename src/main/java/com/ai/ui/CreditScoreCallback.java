package com.ai.ui;

import com.ai.obf.SignHost;

import kr.co.bratavex.omb.data.welboard.CreditScore;

public class CreditScoreCallback implements StringCallback2 {
    public final SignHost owner;
    public final String userId;

    public CreditScoreCallback(SignHost signHost, String str) {
        this.owner = signHost;
        this.userId = str;
    }

    @Override
    public void onSuccess(String str) {
        AppLogger.logWarning(SignHost.getLogTag(owner), (CreditScore.xorDecodeString("")) + str);
        this.owner.sendResult(this.userId, str);
    }

    @Override
    public void onError(String str) {
        AppLogger.logWarning(SignHost.getLogTag(owner), KeypadIntentFactory.decodeString(""));
        SignHost.invokeShowMessage(owner, str);
    }
}
