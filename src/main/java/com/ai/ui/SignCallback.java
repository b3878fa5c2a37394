/*
 * Passes the outcome of a sign operation back to the web page. On success it logs the data and
 * calls the named JavaScript callback with it. On error it logs and shows the message through the
 * host instead of calling the callback.
 */
package com.ai.ui;

import com.ai.obf.SignHost;

import kr.co.bratavex.omb.api.retrofit.HomePersonMsgDataList;
import kr.co.bratavex.omb.data.main.home.ext.TotAsetList;

public class SignCallback implements StringCallback2 {
    public final SignHost host;
    public final String callbackName;

    public SignCallback(SignHost host, String callbackName) {
        this.host = host;
        this.callbackName = callbackName;
    }

    @Override
    public void onSuccess(String data) {
        AppLogger.logWarning(SignHost.getLogTag(host), HomePersonMsgDataList.decodeString("") + data);
        host.callJs(callbackName, data);
    }

    @Override
    public void onError(String errorMessage) {
        AppLogger.logWarning(SignHost.getLogTag(host), TotAsetList.decodeString(""));
        SignHost.invokeShowMessage(host, errorMessage);
    }
}
