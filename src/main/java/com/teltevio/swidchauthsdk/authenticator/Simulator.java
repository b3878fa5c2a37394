/*
 * Common contract for authenticator simulators. The contract covers registering, authenticating, a
 * success callback and descriptive names, and implementations are reached through a factory.
 * getInstance keeps one lazily created object per implementation in that class's static field and
 * records the requested type there.
 */
package com.teltevio.swidchauthsdk.authenticator;

import sdk.internal.core.authenticator.PrimarySimulator;
import sdk.internal.core.authenticator.SecondarySimulator;
import sdk.core.internal.exception.UAFException;

import android.content.Context;

import com.teltevio.swidchauthsdk.msg.Policy;
import com.teltevio.swidchauthsdk.msg.obj.AuthenticateIn;
import com.teltevio.swidchauthsdk.msg.obj.AuthenticateOut;
import com.teltevio.swidchauthsdk.msg.obj.RegisterIn;
import com.teltevio.swidchauthsdk.msg.obj.RegisterOut;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;

/**
 * Class that encapsulate common interfaces and behaviours of Authenticator
 *
 */
public abstract class Simulator{

    /**
     * Type 1 always returns the PrimarySimulator instance, and any other value returns the
     * SecondarySimulator one. Each call overwrites the static type field of the chosen class. For
     * example, getInstance(3) then getInstance(2) return the same object and leave
     * SecondarySimulator.type at 2.
     */
    public static Simulator getInstance(int type) {
        Simulator ret = null;
        // type 1 selects the primary simulator, any other type the secondary one
        if (type == 1) {
            PrimarySimulator.type = type;
            if (PrimarySimulator.instance == null) {
                PrimarySimulator.instance = new PrimarySimulator();
            }
            ret = PrimarySimulator.instance;
        } else {
            SecondarySimulator.type = type;
            if (SecondarySimulator.instance == null) {
                SecondarySimulator.instance = new SecondarySimulator();
            }
            ret = SecondarySimulator.instance;
        }
        return ret;
    }

    /**
     * Receives the simulator that finished authenticating, so one listener can serve either
     * implementation.
     */
    public interface AuthResultCallback {
        public void onAuthSuccess(Simulator authenticatorImpl);
    }

    /**
     * Takes a Cipher, key id, app id and user name along with the request object. Failures surface
     * as the many checked crypto, keystore, JSON and UAF exceptions listed.
     */
    public abstract RegisterOut register(final Context appCon, final Cipher rsaCipher, String keyId, String appId, String uname, RegisterIn regIn) throws UAFException, IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, SignatureException, UnrecoverableEntryException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException;

    /**
     * Takes both uname and username, plus a Policy, on top of the values register uses.
     */
    public abstract AuthenticateOut authenticate(final Context appCon, final Cipher cipher, String keyId, String appId, String uname, Policy policy, AuthenticateIn authIn, String username) throws UAFException, IOException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, SignatureException, UnrecoverableEntryException, CertificateException, BadPaddingException, IllegalBlockSizeException, JSONException;

    public abstract void registerAuthCallback(AuthResultCallback callback);

    public abstract String getDescription();

    public abstract String getProtocolName();
}
