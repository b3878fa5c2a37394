package com.ai.ui;

import com.ai.obf.SignHost;

import java.security.Security;

public class ProviderLogger implements StringCallback2 {
    public final SignHost signHost;
    public final String callbackName;

    public ProviderLogger(SignHost signHost, String str) {
        this.signHost = signHost;
        this.callbackName = str;
    }

    @Override
    public void onSuccess(String data) {
        int i;
        AppLogger.logWarning(SignHost.getLogTag(this.signHost), (StringDecoder.decodeString("") + data));
        for (i = 0; i < Security.getProviders().length; i++) {
            AppLogger.logWarning(SignHost.getLogTag(this.signHost), ((TextDecoder.decodeString((Object) "") + i) + StringDecoder.decodeString("") + Security.getProviders()[i].toString()));
        }
        this.signHost.callJs(this.callbackName, data);
    }

    @Override
    public void onError(String error) {
        AppLogger.logWarning(SignHost.getLogTag(this.signHost), TextDecoder.decodeString((Object) ""));
        SignHost.invokeShowMessage(this.signHost, error);
    }
}
