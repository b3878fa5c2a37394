/*
 * Receives FingerprintManager results and passes them to a listener. Error codes are mapped to SDK
 * error codes in the same way as the BiometricHandler, and success results are forwarded
 * unchanged.
 */
package com.teltevio.swidchauthsdk.biometric;

import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import com.teltevio.swidchauthsdk.constants.SwidchAuthSDKError;

/**
 * Class implements callback methods to fingerprint events.
 */
public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {

    /**
     * This class never assigns the signal, so whoever starts authentication must supply it.
     */
    public CancellationSignal cancellationSignal;
    public FingerprintHandlerListener listener;

    public interface FingerprintHandlerListener {
        void authenticationSucceeded(FingerprintManager.AuthenticationResult result);
        void authenticationFailed(int errCode, String description);
    }

    /**
     * For example, FINGERPRINT_ERROR_LOCKOUT becomes USER_LOCKOUT (16). Codes that are not listed
     * keep their system value. The description uses the same {"DESCRIPTION":"..."} wrapper.
     */
    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        int errorCodeMatched;
        if (errorCode == FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE) {
            errorCodeMatched = SwidchAuthSDKError.NO_SUITABLE_AUTHENTICATOR;
        } else if ((errorCode == FingerprintManager.FINGERPRINT_ERROR_UNABLE_TO_PROCESS) || (errorCode == FingerprintManager.FINGERPRINT_ERROR_NO_SPACE)) {
            errorCodeMatched = SwidchAuthSDKError.UNAVAILABLE_BIOMETRY;
        } else if (errorCode == FingerprintManager.FINGERPRINT_ERROR_TIMEOUT) {
            errorCodeMatched = SwidchAuthSDKError.USER_NOT_RESPONSIVE;
        } else if ((errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED) || (errorCode == FingerprintManager.FINGERPRINT_ERROR_USER_CANCELED)) {
            errorCodeMatched = SwidchAuthSDKError.USER_CANCELLED;
        } else if (errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
            errorCodeMatched = SwidchAuthSDKError.USER_LOCKOUT;
        } else {
            // in case other errors
            errorCodeMatched = errorCode;
        }
        // for sending error message to client
        String description = String.format("{\"DESCRIPTION\":\"%s\"}", errString);
        listener.authenticationFailed(errorCodeMatched, description);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        this.listener.authenticationSucceeded(result);
    }
}
