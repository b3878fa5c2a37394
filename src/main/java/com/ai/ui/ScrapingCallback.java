package com.ai.ui;

import com.ai.obf.SignHost;

import kr.co.bratavex.omb.api.retrofit.HomePersonMsgDataList;

public class ScrapingCallback implements StringCallback2 {
    public final SignHost session;
    public final String key;

    public ScrapingCallback(SignHost session, String key) {
        this.session = session;
        this.key = key;
    }

    @Override
    public void onSuccess(String result) {
        AppLogger.logWarning(SignHost.getLogTag(session), HomePersonMsgDataList.decodeString("") + result);

        session.sendResult(key, result);
    }

    @Override
    public void onError(String error) {
        AppLogger.logWarning(SignHost.getLogTag(session), ErrorMessages.decodeString(""));

        // 오류 팝업 발생시키기
        SignHost.invokeShowMessage(session, error);
    }
}
