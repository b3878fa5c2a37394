package com.ai.ui;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kr.co.bratavex.omb.data.AppConfigData;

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

    private static Cipher configCipher(int mode) throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, InvalidAlgorithmParameterException {
        AppConfigData config = AppConfigData.getInstance();
        String key = config.getMsg() == null ? null : config.getMsg().getBody().getRES_DATA_PART().getAES_KEY();
        if (key == null || key.isEmpty()) throw new InvalidKeyException("no AES key in the app config");
        byte[] k = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(k, "AES"), new IvParameterSpec(k));
        return cipher;
    }

    /** The text encrypted under the app config's key, in Base64; the cipher's failures are thrown. */
    public static String encrypt(String text) throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException,
            UnsupportedEncodingException {
        return Base64.encodeToString(configCipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    /** A Base64 text decrypted under the app config's key ("" for none); the cipher's failures are thrown. */
    public static String decrypt(String text) throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException,
            UnsupportedEncodingException {
        if (text == null || text.isEmpty()) return "";
        return new String(configCipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.DEFAULT)), "UTF-8");
    }
}
