/*
 * Receives the outcome of a FingerprintManager prompt started by getFIDOResponseMessage and
 * finishes that FIDO flow. It keeps the request fields captured before the prompt. On success it
 * takes the cipher from the result's CryptoObject and passes it, with those fields, to
 * UAFClient.handleMessage, whose events reach the caller through FingerprintEventForwarder.
 */
package com.teltevio.swidchauthsdk;

import sdk.core.internal.exception.UAFException;

import android.hardware.fingerprint.FingerprintManager;

import com.teltevio.swidchauthsdk.biometric.FingerprintHandler;
import com.teltevio.swidchauthsdk.constants.SwidchAuthSDKError;
import com.teltevio.swidchauthsdk.swidchAuthInterface.UAFClient;

import javax.crypto.Cipher;

class FingerprintAuthListener implements FingerprintHandler.FingerprintHandlerListener {
    /**
     * Package-visible so that FingerprintEventForwarder can reach it.
     */
    final protected SwidchAuthSDK.SDKAuthCallback callback;
    final private String userData;
    final private String systemId;
    final private String uafRequest;
    final private String transactionHex;
    final private String bioType;

    /**
     * sak is accepted but not stored; the context and ndkInterface are instead read from the
     * SwidchAuthSDK statics when the prompt succeeds.
     */
    FingerprintAuthListener(SwidchAuthSDK sak, SwidchAuthSDK.SDKAuthCallback ccallback, String cuserData,
            String csystemId, String cuafRequest, String ctransactionHex, String cbioType) {
        callback = ccallback;
        userData = cuserData;
        systemId = csystemId;
        uafRequest = cuafRequest;
        transactionHex = ctransactionHex;
        bioType = cbioType;
    }

    @Override
    public void authenticationFailed(int eventCode, String msg) {
        // msg is dropped, and the caller gets the event code with the fixed text "error".
        callback.onResult(eventCode, null, "error");
        return;
    }

    @Override
    public void authenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        try {
            if(result.getCryptoObject() == null) {
                callback.onResult(SwidchAuthSDKError.UNKNOWN, null, "CryptoObject is null");
                return;
            }

            Cipher cipher = result.getCryptoObject().getCipher();

            UAFClient client = new UAFClient();
            client.handleMessage(new FingerprintEventForwarder(this),
                    SwidchAuthSDK.ndkInterface, SwidchAuthSDK.mContext, cipher, userData,
                    systemId, uafRequest, transactionHex, bioType);

        } catch (UAFException e) {
            // Failures while building the response reach the same callback with the same codes
            // that getFIDOResponseMessage uses.
            callback.onResult(e.errorCode, e.extraData, e.errorMessage);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            callback.onResult(SwidchAuthSDKError.UNKNOWN, null, e.getMessage());
            return;
        }
    }

}
