package com.ai.ui;

import com.ai.obf.SignHost;

import com.zenvatra.saib.api.AIBEvents;
import com.zenvatra.saib.api.AIBResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.data.AppGlobalData;
import kr.co.bratavex.omb.data.AppScrapingData;

public class ScrapingResultListener2 implements AIBEvents {
    public final SignHost session;

    public ScrapingResultListener2(SignHost session) {
        this.session = session;
    }

    @Override
    public void onResult(int resultCode, AIBResult result) {
        String message;
        if (resultCode == 1) {
            message = UrlEncoder.encodeText(result.getResult().toString());
        } else {
            message = UrlEncoder.encodeText(result.getResult().toString());
            AppGlobalData.getInstance().RemovePrevScrapingCertData();
        }

        String encodedMessage = message;
        try {
            encodedMessage = URLEncoder.encode(message, PreferenceKeys.decodeString(""));
        } catch (UnsupportedEncodingException e) {
            AppLogger.logWarning(TimeStampUtil.decodeString(""), PreferenceKeys.decodeString(""));
        }

        AppLogger.logDebug(TimeStampUtil.decodeString(""), PreferenceKeys.decodeString("") + UrlEncoder.decode(encodedMessage));

        session.sendResult(SignHost.getCallbackName(session), encodedMessage);

        SignHost.setCallbackName(session, "");
        SignHost.setScrapingData(session, (AppScrapingData) null);
        ((BaseActivity) session.webView.getContext()).closeProgressDialog();
    }
}
