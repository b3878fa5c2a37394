package com.ai.ui;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts what goes up to the server under the AES key the server handed out (app config
 * AES_KEY): AES-128/CBC/PKCS5Padding with the key's first 16 UTF-8 bytes (zero-padded) as key and
 * IV. Without a key, or when the cipher fails, the answer is null.
 */
public final class EncryptionHelper {
    private EncryptionHelper() {
    }

    /** The text's encryption, in Base64 without line breaks. */
    public static String encrypt(String text, String key) {
        byte[] out = encrypt(text == null ? null : text.getBytes(StandardCharsets.UTF_8), key);
        return out == null ? null : Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static byte[] encrypt(byte[] data, String key) {
        if (data == null || key == null || key.isEmpty()) return null;
        byte[] k = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16);
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, "AES"), new IvParameterSpec(k));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }
}
