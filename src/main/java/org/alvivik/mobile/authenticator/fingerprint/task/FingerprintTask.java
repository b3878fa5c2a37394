/*
 * Checks in turn whether the device can run fingerprint authentication, and then either starts
 * authentication or reports the first check that failed. Each failure is reported through
 * FingerManager.sendHandleMessage with its own code string and no further arguments. When every
 * check passes, the supplied cipher is wrapped in a CryptoObject and handed to the callback's
 * startAuth, which does the actual authentication. The constructor only stores its inputs;
 * fingerAuth fetches the system services fresh on each call.
 */
package org.alvivik.mobile.authenticator.fingerprint.task;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;

import androidx.core.app.ActivityCompat;

import javax.crypto.Cipher;

import org.alvivik.mobile.authenticator.fingerprint.FingerManager;
import org.alvivik.mobile.authenticator.fingerprint.callback.FingerprintCallback;

public class FingerprintTask {

    private FingerprintManager fingerprintManager;
    private KeyguardManager keyguardManager;

    private FingerprintManager.CryptoObject cryptoObject;

    private FingerprintCallback callback;
    /**
     * Static, so every instance shares the context passed to the most recent constructor call.
     */
    static Context mContext;
    private Cipher cipher;

    public FingerprintTask(Context context,FingerprintCallback callback, Cipher cipher) {
        mContext = context;
        this.callback = callback;
        this.cipher = cipher;
    }

    /**
     * The checks run in a fixed order: secure lock screen, USE_FINGERPRINT permission, then
     * enrolled fingerprints. If all three pass but the cipher is null, neither a message is sent
     * nor authentication started.
     */
    public void fingerAuth() {
        keyguardManager = (KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE);
        fingerprintManager = (FingerprintManager) mContext.getSystemService(Context.FINGERPRINT_SERVICE);

        if (!keyguardManager.isKeyguardSecure()) {
            FingerManager.sendHandleMessage("304",null,null);

        } else if(ActivityCompat.checkSelfPermission(mContext, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED){
            FingerManager.sendHandleMessage("302",null,null);

        } else if(!fingerprintManager.hasEnrolledFingerprints()) {
            FingerManager.sendHandleMessage("303",null,null);

        } else if(cipher != null){
            cryptoObject = new FingerprintManager.CryptoObject(cipher);
            callback.startAuth(fingerprintManager,cryptoObject);
        }

    }
}
