/*
 * Forwards SDK signing callbacks to a BridgeCallback: a failure's code and message go to onSubmit,
 * onInternal becomes onClose, and the signed data from a success goes to onMessage. The owner
 * field is kept but not used.
 */
package com.ai.ui;

import com.dorletec.opensdk.callbacks.OnSdkListener;

public class SdkCallbackForwarder implements OnSdkListener {
    public final KonaCardService owner;
    public final BridgeCallback callback;

    public SdkCallbackForwarder(KonaCardService owner, BridgeCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(String errCode, String errMsg) {
        callback.onSubmit(errCode, errMsg);
    }

    @Override
    public void onInternal() {
        callback.onClose();
    }

    @Override
    public void onSuccess(String signedData) {
        callback.onMessage(signedData);
    }
}
