/*
 * String callback for the host. A success is logged with a decoded prefix and passed to
 * handleResult together with the stored name. An error logs a fixed decoded message, not the error
 * text itself, and shows the error text through invokeShowMessage.
 */
package com.ai.ui;

import com.ai.obf.SignHost;

import kr.co.bratavex.omb.data.welboard.MdsCopnInfo;

/**
 * String based callback which logs each response and passes it on to the host.
 */
public class WelboardCallback implements StringCallback2 {
    public final SignHost owner;
    public final String name;

    public WelboardCallback(SignHost owner, String name) {
        this.owner = owner;
        this.name = name;
    }

    @Override
    public void onSuccess(String value) {
        String prefix = MdsCopnInfo.decodeString("");
        String logMessage = prefix + value;
        AppLogger.logWarning(SignHost.getLogTag(owner), logMessage);

        owner.handleResult(name, value);
    }

    @Override
    public void onError(String error) {
        String key = AnalyticsTracker.xorDecode("");
        AppLogger.logWarning(SignHost.getLogTag(owner), key);

        SignHost.invokeShowMessage(owner, error);
    }
}
