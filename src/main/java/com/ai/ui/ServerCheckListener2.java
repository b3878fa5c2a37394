/*
 * Server check callback that only logs. It writes a debug line on success and a warning on
 * failure, both under the DeviceInfo owner's tag and with messages decoded by two different
 * helpers.
 */
package com.ai.ui;

import kr.co.bratavex.omb.api.retrofit.FakeFinderRetrofit;

public class ServerCheckListener2 implements FakeFinderRetrofit.OnServerCheckListener {
    public final DeviceInfo owner;

    public ServerCheckListener2(DeviceInfo owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        AppLog.logDebug(DeviceInfo.getTag(owner), StringDecoder.decodeXor((Object) ""));
    }

    @Override
    public void onFail() {
        // The failure is logged but not passed on, so nothing else changes.
        AppLog.logWarning(DeviceInfo.getTag(owner), ConnectionState.reverseXor((Object) ""));
    }
}
