package app.pririra;

import com.google.gson.Gson;
import com.pririra.util.PririRaLog;
import com.pririra.util.StringUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Hidden strings of the payment screens; not decoded here: getString and decode hand their input back as they are.
 * Also the payment page's parameters and the merchant key's cipher that the TapPay screens call.
 */
public final class KeyStrings {
    private KeyStrings() {
    }

    public static String getString(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }

    /** The payment parameters the TapPay page hands over (JSON), or null. */
    public static ResponseData2 parseResponse(String json) {
        if (StringUtil.isBlank(json)) return null;
        try {
            return new Gson().fromJson(json, ResponseData2.class);
        } catch (RuntimeException e) {
            PririRaLog.printStackTrace(e);
            return null;
        }
    }

    /** The AES key of a merchant key: its SHA-256 digest. */
    public static SecretKey deriveKey(String secret) throws NoSuchAlgorithmException, InvalidKeySpecException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(secret.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return new SecretKeySpec(digest, "AES");
    }

    public static String decrypt(byte[] data, SecretKey key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(data), java.nio.charset.StandardCharsets.UTF_8);
    }
}
