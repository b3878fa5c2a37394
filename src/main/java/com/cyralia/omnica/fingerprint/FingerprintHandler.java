/*
 * Bridges the platform FingerprintManager callbacks to a FingerprintListener and logs each event
 * through OmniLogMgr. startAuth raises the static FINGERPRINT_USINGNOW flag and starts
 * authentication with the shared KeystoreMgr.cryptoObject. An error or success callback later
 * clears the flag, while help and failed events leave it set because the session goes on.
 */
package com.cyralia.omnica.fingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import com.cyralia.omnica.keystore.KeystoreMgr;
import com.cyralia.omnica.network.OmniLogMgr;

public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {
    private static final String TAG = "[OmniCA-Finger]";

    private Context context;
    private FingerprintListener listener;

    /**
     * Shared by all instances; true from startAuth until an error or success callback ends the
     * session.
     */
    public static boolean FINGERPRINT_USINGNOW = false;
    public interface FingerprintListener{
        void onAuthenticationError(int errMsgId, CharSequence errString);
        void onAuthenticationHelp(int helpMsgId, CharSequence helpString);
        void onAuthenticationFailed();
        void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result);
        void onAuthenticationInvalid();
    }

    public FingerprintHandler(Context context, FingerprintListener listener){
        this.context = context;
        this.listener = listener;
    }

    public void startAuth(FingerprintManager fingerprintManager, CancellationSignal cancellationSignal){
        OmniLogMgr.AddLog(TAG, "startAuth");

        FINGERPRINT_USINGNOW = true;
        // The cast requires KeystoreMgr.cryptoObject to hold a FingerprintManager.CryptoObject or
        // null, or it throws ClassCastException here.
        fingerprintManager.authenticate((FingerprintManager.CryptoObject) KeystoreMgr.cryptoObject, cancellationSignal, 0, this, null);
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        OmniLogMgr.AddLog(TAG, "onAuthenticateonError : " + errMsgId + ", " + errString);
        this.listener.onAuthenticationError(errMsgId, errString);
        // Cleared only after the listener returns, so the listener still sees the flag set during
        // its own call.
        FINGERPRINT_USINGNOW = false;
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        OmniLogMgr.AddLog(TAG, "onAuthenticationHelp : " + helpMsgId + ", " + helpString);
        this.listener.onAuthenticationHelp(helpMsgId, helpString);
    }

    @Override
    public void onAuthenticationFailed() {
        OmniLogMgr.AddLog(TAG, "onAuthenticationFailed");
        this.listener.onAuthenticationFailed();
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        OmniLogMgr.AddLog(TAG, "onAuthenticationSucceeded");

        // The result's crypto object replaces the shared one before the listener runs, so the
        // listener can already use it.
        KeystoreMgr.cryptoObject = result.getCryptoObject();
        this.listener.onAuthenticationSucceeded(result);
        FINGERPRINT_USINGNOW = false;
    }
}
