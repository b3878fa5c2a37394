/*
 * String callback for a scraping result. On success it logs the result and passes it to the page
 * through callJs under the stored name. On error it logs a decoded message and shows the result
 * text through SignHost's message display instead of calling the page.
 */
package com.ai.ui;

import com.ai.obf.SignHost;

import kr.co.bratavex.omb.data.AppScrapingData;

public class ScrapingResultListener implements StringCallback2 {
    public final SignHost owner;
    public final String name;
    public ScrapingResultListener(SignHost owner, String name) {
        this.owner = owner;
        this.name = name;
    }
    @Override
    public void onSuccess(String result) {
        AppLogger.logWarning(SignHost.getLogTag(owner),
                ConnectionState.reverseXor((Object) "")+result);
        owner.callJs(name, result);
    }
    @Override
    public void onError(String result) {
        AppLogger.logWarning(SignHost.getLogTag(owner), AppScrapingData.xorDecode(""));
        SignHost.invokeShowMessage(owner, result);
    }
}
