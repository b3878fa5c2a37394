package com.ai.ui;

import com.ai.obf.SignHost;

import com.zenvatra.saib.api.AIBEvents;
import com.zenvatra.saib.api.AIBResult;

import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.data.AppGlobalData;
import kr.co.bratavex.omb.data.AppScrapingData;
import kr.co.bratavex.omb.data.welboard.CreditInfo;

/**
 * 스크래핑 결과를 처리한다
 */
public class ScrapingEventListener implements AIBEvents {
    public final SignHost host;

    public ScrapingEventListener(SignHost host) {
        this.host = host;
    }

    @Override
    public void onResult(int type, AIBResult aibResult) {
        String result = "";
        if (type != 1) {
            result = UrlEncoder.encodeResult(aibResult.getResult().toString());
            AppGlobalData.getInstance().RemovePrevScrapingCertData(); //이전 데이터 삭제
        } else {
            result = UrlEncoder.encodeResult(aibResult.getResult().toString());
        }
        AppLog.logDebug(CreditInfo.xorDecodeString(""), StringDecoder2.decodeXor((Object) "") + UrlEncoder.decodeResult(result));

        // 스크래핑 결과를 전달한다.
        host.deliverResult(SignHost.getCallbackName(host), result);
        SignHost.setCallbackName(host, "");
        SignHost.setScrapingData(host, (AppScrapingData) null);
        ((BaseActivity) host.webView.getContext()).closeProgressDialog();
    }
}
