package com.ai.obf;

import com.zenvatra.saib.api.AIBMultiEvents;
import com.zenvatra.saib.api.AIBResult;

import java.util.ArrayList;

import kr.co.bratavex.omb.base.BaseActivity;

import org.json.JSONArray;

/** A group of scraping tasks (SignHost.startScrappingJson) ended: the page's callback gets every task's result, in order. */
public class AibMultiEventHandler implements AIBMultiEvents {
    private final SignHost host;

    public AibMultiEventHandler(SignHost host) {
        this.host = host;
    }

    @Override
    public void onProgress(int type, AIBResult result) {
    }

    @Override
    public void onResult(ArrayList<AIBResult> results) {
        JSONArray all = new JSONArray();
        for (AIBResult result : results) {
            all.put(result.mResult == null ? "" : result.mResult);
        }
        ((BaseActivity) host.webView.getContext()).runOnUiThread(() -> {
            ((BaseActivity) host.webView.getContext()).closeProgressDialog();
            host.callJs(SignHost.getCallbackName(host), all.toString());
        });
    }
}
