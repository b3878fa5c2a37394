/*
 * Relays every UAFClient event from a BiometricPrompt flow, unchanged, to the SDKAuthCallback held
 * by the BiometricAuthListener passed in.
 */
package com.teltevio.swidchauthsdk;

import com.teltevio.swidchauthsdk.swidchAuthInterface.UAFClient;

class BiometricEventForwarder implements UAFClient.FidoEventListener {
    final private BiometricAuthListener outer;
    BiometricEventForwarder(BiometricAuthListener bal) {
        outer = bal;
    }

    @Override
    public void onReceivedEvent(int eventCode, String extraData, String ret) {
        outer.callback.onResult(eventCode, extraData, ret);
    }
}
