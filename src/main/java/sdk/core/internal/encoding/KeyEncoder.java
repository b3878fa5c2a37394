package sdk.core.internal.encoding;

import android.util.Base64;

import java.security.PublicKey;

/**
 * Public keys as Base64 text of their X.509 encoding
 */
public class KeyEncoder {
    public static String encode(PublicKey key) {
        return Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP);
    }
}
