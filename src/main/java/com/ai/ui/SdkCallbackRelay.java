/*
 * Relays SDK listener events to a BridgeCallback. onInternal becomes onClose, onSuccess passes its
 * result to onMessage, and onFailure passes the error code and message to onSubmit.
 */
package com.ai.ui;

import com.dorletec.opensdk.callbacks.OnSdkListener;

public class SdkCallbackRelay implements OnSdkListener {
	
	public final KonaCardService source;
	public final BridgeCallback callback;

    public SdkCallbackRelay(KonaCardService source, BridgeCallback callback) {
        this.source = source;
        this.callback = callback;
    }

    @Override
    public void onInternal() {
        this.callback.onClose();
    }

    @Override
    public void onSuccess(String result) {
        this.callback.onMessage(result);
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
        this.callback.onSubmit(errorCode, errorMessage);
    }
}
