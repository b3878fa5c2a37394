package com.ai.ui;

import kr.co.bratavex.omb.data.welboard.CreditInfo;
import kr.co.bratavex.omb.view.mtranskey.KeypadData;

public class CreditKeypadCallback implements StringCallback2 {

    public final WebBridge presenter;
    public final String keyword;

    public CreditKeypadCallback(WebBridge presenter, String keyword) {
        this.presenter = presenter;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(String encdata) {
        AppLog.logWarning(WebBridge.getLogTag(presenter), CreditInfo.xorDecodeString(""));
        presenter.sendEncData(keyword, encdata);
    }

    @Override
    public void onError(String message) {
        AppLog.logWarning(WebBridge.getLogTag(presenter), KeypadData.decodeString(""));
        WebBridge.invokeShowMessage(presenter, message);
    }
}
