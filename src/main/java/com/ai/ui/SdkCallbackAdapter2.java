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
    public void onSuccess(String result) {
        this.callback.onMessage(result);
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
        this.callback.onSubmit(errorCode, errorMessage);
    }

    @Override
    public void onInternal() {
        this.callback.onClose();
    }
}
