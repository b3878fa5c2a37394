package com.ai.obf;

import android.content.Context;

import kr.co.bratavex.omb.api.retrofit.LogoutRetrofit;
import kr.co.bratavex.omb.base.BaseActivity;

/**
 * The web bridge's logout answered: an auto logout closes the app's screens (as the intro's logout
 * does); a logout before a login goes on to the server check and the login screen (requestAppConfig).
 */
public class LogoutCallback implements LogoutRetrofit.OnLogoutListener {
    private final SignHost host;
    private final Context context;
    private final String sData1;
    private final String sData2;
    private final String sData3;
    private final String fUrl;
    private final boolean thenLogin;

    public LogoutCallback(SignHost host) {
        this.host = host;
        this.context = null;
        this.sData1 = null;
        this.sData2 = null;
        this.sData3 = null;
        this.fUrl = null;
        this.thenLogin = false;
    }

    public LogoutCallback(SignHost host, Context context, String sData1, String sData2, String sData3, String fUrl) {
        this.host = host;
        this.context = context;
        this.sData1 = sData1;
        this.sData2 = sData2;
        this.sData3 = sData3;
        this.fUrl = fUrl;
        this.thenLogin = true;
    }

    @Override
    public void onSuccess() {
        next();
    }

    @Override
    public void onFail() {
        next();
    }

    private void next() {
        if (thenLogin) {
            host.requestAppConfig(context, sData1, sData2, sData3, fUrl);
        } else {
            ((BaseActivity) host.webView.getContext()).finishActivityAll();
        }
    }
}
