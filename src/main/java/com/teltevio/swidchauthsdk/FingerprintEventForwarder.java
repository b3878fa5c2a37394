/*
 * Relays every UAFClient event from a fingerprint flow, unchanged, to the SDKAuthCallback held by
 * the FingerprintAuthListener given to the constructor.
 */
package com.teltevio.swidchauthsdk;

import com.teltevio.swidchauthsdk.swidchAuthInterface.UAFClient;

class FingerprintEventForwarder implements UAFClient.FidoEventListener {
    final private FingerprintAuthListener outer;
    FingerprintEventForwarder(FingerprintAuthListener fal) {
        outer = fal;
    }

    @Override
    public void onReceivedEvent(int eventCode, String extraData, String ret) {
        outer.callback.onResult(eventCode, extraData, ret);
    }
}
