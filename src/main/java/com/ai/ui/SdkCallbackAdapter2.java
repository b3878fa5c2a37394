package com.ai.ui;

import com.dorletec.opensdk.callbacks.OnSdkListener;

public class SdkCallbackAdapter2 implements OnSdkListener {
    public final KonaCardService owner;
    public final BridgeCallback callback;

    public SdkCallbackAdapter2(KonaCardService konaCardService, BridgeCallback bridgeCallback) {
        this.owner = konaCardService;
        this.callback = bridgeCallback;
    }

    @Override
    public void onSuccess(String str) {
        this.callback.onMessage(str);
    }

    @Override
    public void onFailure(String str, String str2) {
        this.callback.onSubmit(str, str2);
    }

    @Override
    public void onInternal() {
        this.callback.onClose();
    }
}
