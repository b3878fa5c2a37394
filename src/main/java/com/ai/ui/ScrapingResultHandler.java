package com.ai.ui;

import com.ai.obf.SignHost;

import com.zenvatra.saib.api.AIBEvents;
import com.zenvatra.saib.api.AIBResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.data.AppGlobalData;
import kr.co.bratavex.omb.data.AppScrapingData;
import kr.co.bratavex.omb.data.welboard.IntReductionInfo;

public class ScrapingResultHandler implements AIBEvents {
    public final SignHost owner;

    public ScrapingResultHandler(SignHost signHost) {
        this.owner = signHost;
    }

    @Override
    public void onResult(int result, AIBResult aibResult) {
        String encoded;
        String str;
        if (result != 1) {
            str = TextUtil.escapeResult(aibResult.getResult().toString());
            AppGlobalData.getInstance().RemovePrevScrapingCertData();
        } else {
            str = TextUtil.escapeResult(aibResult.getResult().toString());
        }
        try {
            encoded = URLEncoder.encode(str, ErrorMessages.decode(""));
        } catch (UnsupportedEncodingException e) {
            encoded = str;
            AppLogger.logDebug(IntReductionInfo.xorDecodeString(""), e.getMessage());
        }
        AppLogger.logDebug(ErrorMessages.decode(""), (IntReductionInfo.xorDecodeString("")) + TextUtil.maskForLog(encoded));
        this.owner.sendResult(SignHost.getCallbackName(this.owner), encoded);
        SignHost.setCallbackName(this.owner, "");
        SignHost.setScrapingData(this.owner, (AppScrapingData) null);
        ((BaseActivity) this.owner.webView.getContext()).closeProgressDialog();
    }
}
