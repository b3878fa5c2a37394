package sdk.core.internal.crypto;

import android.util.Base64;

import java.security.SecureRandom;

/**
 * The authenticator nonce of the current registration or authentication
 */
public final class BindingData {
    private static String nonce;

    private BindingData() {
    }

    /** Draws a new nonce (Base64url of 32 random bytes) and returns it. */
    public static synchronized String create() {
        byte[] random = new byte[32];
        new SecureRandom().nextBytes(random);
        nonce = Base64.encodeToString(random, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        return nonce;
    }

    public static synchronized String getNonce() {
        return nonce != null ? nonce : create();
    }
}
