package com.ai.ui;

import kr.co.bratavex.omb.api.retrofit.FakeFinderRetrofit;

public class ServerCheckListener2 implements FakeFinderRetrofit.OnServerCheckListener {
    public final FakeFinderManager owner;

    public ServerCheckListener2(FakeFinderManager owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        AppLog.logDebug(FakeFinderManager.getTag(owner), StringDecoder.decodeXor((Object) ""));
    }

    @Override
    public void onFail() {
        AppLog.logWarning(FakeFinderManager.getTag(owner), PageResponse.reverseXor((Object) ""));
    }
}
