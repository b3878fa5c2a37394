package com.ai.ui;

import com.ai.obf.SignHost;

import kr.co.bratavex.omb.data.AppScrapingData;

public class ScrapingReporter implements StringCallback2 {
    public final SignHost owner;
    public final String tag;

    public ScrapingReporter(SignHost signHost, String tag) {
        this.owner = signHost;
        this.tag = tag;
    }

    @Override
    public void onSuccess(String result) {
        AppLogger.logWarning(SignHost.getLogTag(this.owner), MessageDecoder.decode("") + result);
        this.owner.callJs(this.tag, result);
    }

    @Override
    public void onError(String message) {
        AppLogger.logWarning(SignHost.getLogTag(this.owner),
                AppScrapingData.xorDecode(""));
        SignHost.invokeShowMessage(this.owner, message);
    }
}
