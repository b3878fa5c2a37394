/*
 * Receives the outcome of a BiometricPrompt started by getFIDOResponseMessage and completes the
 * FIDO flow. It keeps the request fields captured before the prompt. On success it takes the
 * cipher from the result's CryptoObject and passes it, with those fields and the SwidchAuthSDK
 * statics, to UAFClient.handleMessage, whose events reach the caller through
 * BiometricEventForwarder.
 */
package com.teltevio.swidchauthsdk;

import sdk.core.internal.exception.UAFException;

import android.hardware.biometrics.BiometricPrompt;

import com.teltevio.swidchauthsdk.biometric.BiometricHandler;
import com.teltevio.swidchauthsdk.constants.SwidchAuthSDKError;
import com.teltevio.swidchauthsdk.swidchAuthInterface.UAFClient;

import javax.crypto.Cipher;

class BiometricAuthListener implements BiometricHandler.BiometricHandlerListener {
    /**
     * Package-visible so that BiometricEventForwarder can reach it.
     */
    final protected SwidchAuthSDK.SDKAuthCallback callback;
    final private String userData;
    final private String systemId;
    final private String uafRequest;
    final private String transactionHex;
    final private String bioType;

    /**
     * sak is accepted but not stored; the context and ndkInterface are read from the SwidchAuthSDK
     * statics at success time.
     */
    BiometricAuthListener(SwidchAuthSDK sak, SwidchAuthSDK.SDKAuthCallback ccallback, String cuserData,
            String csystemId, String cuafRequest, String ctransactionHex, String cbioType) {
        callback = ccallback;
        userData = cuserData;
        systemId = csystemId;
        uafRequest = cuafRequest;
        transactionHex = ctransactionHex;
        bioType = cbioType;
    }

    @Override
    public void authenticationFailed(int errorCode, CharSequence errString) {
        // Unlike the fingerprint listener, this passes the prompt's own error text on as the third
        // argument.
        callback.onResult(errorCode, null, errString.toString());
        return;
    }

    @Override
    public void authenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        try {
            if(result.getCryptoObject() == null) {
                callback.onResult(SwidchAuthSDKError.UNKNOWN, null, "CryptoObject is null");
                return;
            }

            // The prompt was given the cipher that getFIDOResponseMessage wrapped, and success
            // lets UAFClient use it to build the response.
            Cipher cipher = result.getCryptoObject().getCipher();

            UAFClient client = new UAFClient();
            client.handleMessage(new BiometricEventForwarder(this),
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
