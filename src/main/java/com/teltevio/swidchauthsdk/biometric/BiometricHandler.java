/*
 * Connects Android's BiometricPrompt to an SDK listener. authenticate builds and shows the prompt
 * and passes this object as its callback, so the system's results come back through the overrides
 * below. Errors are turned into SDK error codes, and success results are forwarded unchanged. The
 * context and listener fields must be set before authenticate is called.
 */
package com.teltevio.swidchauthsdk.biometric;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import com.teltevio.swidchauthsdk.R;
import com.teltevio.swidchauthsdk.constants.BiometricCustomUI;
import com.teltevio.swidchauthsdk.constants.SwidchAuthSDKError;

/**
 * Class implements callback methods to biometric prompt events.
 */
public class BiometricHandler extends BiometricPrompt.AuthenticationCallback {

    /**
     * Replaced with a new signal on every authenticate call, even when the permission check then
     * stops the call.
     */
    public CancellationSignal cancellationSignal;
    public Context context;
    public BiometricHandlerListener listener;

    public interface BiometricHandlerListener {
        void authenticationSucceeded(BiometricPrompt.AuthenticationResult result);
        void authenticationFailed(int errCode, CharSequence description);
    }

    /**
     * The permission check and the result executor use the context field, while the prompt and its
     * cancel button are built from c.
     */
    public void authenticate(Context c, BiometricPrompt.CryptoObject cryptoObject, BiometricCustomUI biometricCustomUI) {
        this.cancellationSignal = new CancellationSignal();
        // Without USE_BIOMETRIC the method returns without showing a prompt, and the listener
        // receives no callback.
        if (context.checkSelfPermission(Manifest.permission.USE_BIOMETRIC) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        final BiometricPrompt biometricPrompt = new BiometricPrompt.Builder(c)
                .setTitle(biometricCustomUI.title)
                .setSubtitle(biometricCustomUI.subTitle)
                .setDescription(biometricCustomUI.description)
                .setNegativeButton(c.getResources().getString(R.string.common_cancel_text), c.getMainExecutor(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // user cancel biometric authentication
                listener.authenticationFailed(SwidchAuthSDKError.USER_CANCELLED, "User Canceled");
            }
        }).build();
        // Passing this object as the callback sends the system's results to the overrides below,
        // on the main executor of the context field.
        biometricPrompt.authenticate(cryptoObject, cancellationSignal, context.getMainExecutor(), this);
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        // Several system codes are folded into SDK codes, and any code not listed passes through
        // unchanged. For example, BIOMETRIC_ERROR_TIMEOUT becomes USER_NOT_RESPONSIVE (14), and
        // both CANCELED and USER_CANCELED become USER_CANCELLED (3).
        int errorCodeMatched;
        if (errorCode == BiometricPrompt.BIOMETRIC_ERROR_HW_UNAVAILABLE) {
            errorCodeMatched = SwidchAuthSDKError.NO_SUITABLE_AUTHENTICATOR;
        } else if ((errorCode == BiometricPrompt.BIOMETRIC_ERROR_UNABLE_TO_PROCESS) || (errorCode == BiometricPrompt.BIOMETRIC_ERROR_NO_SPACE)) {
            errorCodeMatched = SwidchAuthSDKError.UNAVAILABLE_BIOMETRY;
        } else if (errorCode == BiometricPrompt.BIOMETRIC_ERROR_TIMEOUT) {
            errorCodeMatched = SwidchAuthSDKError.USER_NOT_RESPONSIVE;
        } else if ((errorCode == BiometricPrompt.BIOMETRIC_ERROR_CANCELED) || (errorCode == BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED)) {
            errorCodeMatched = SwidchAuthSDKError.USER_CANCELLED;
        } else if (errorCode == BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT) {
            errorCodeMatched = SwidchAuthSDKError.USER_LOCKOUT;
        } else {
            // in case other errors
            errorCodeMatched = errorCode;
        }
        // for sending error message to client
        String description = String.format("{\"DESCRIPTION\":\"%s\"}", errString);
        listener.authenticationFailed(errorCodeMatched, description);
    }

    /**
     * A single unrecognised attempt is not passed on, so the listener hears nothing while the
     * system prompt keeps running.
     */
    @Override
    public void onAuthenticationFailed() {
        super.onAuthenticationFailed();
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        this.listener.authenticationSucceeded(result);
    }
}
