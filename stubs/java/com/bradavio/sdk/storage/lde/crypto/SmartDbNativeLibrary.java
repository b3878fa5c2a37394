/*
 * Stand-in for the native white box cipher library (libsmartdb), which can't be had here: the
 * work of ArxanWhiteBoxCryptoServiceImpl's native methods, bound to it under Robolectric by
 * ShadowArxanWhiteBoxCryptoServiceImpl (src/test). Stored data is encrypted with AES (CBC, zero
 * IV, so equal texts give equal ciphertexts) under a key derived from the storage key diversifier
 * (SHA-256, first 16 bytes), and handed over as uppercase hex.
 */
package com.bradavio.sdk.storage.lde.crypto;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class SmartDbNativeLibrary {
    private SmartDbNativeLibrary() {
    }

    public static SecretKeySpec key(String diversifier) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(diversifier.getBytes(StandardCharsets.UTF_8));
            return new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] run(int mode, SecretKeySpec key, byte[] input) {
        if (key == null) {
            throw new IllegalStateException("white box key not initialized");
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, key, new IvParameterSpec(new byte[16]));
            return cipher.doFinal(input);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encrypt(SecretKeySpec key, String message) {
        StringBuilder hex = new StringBuilder();
        for (byte b : run(Cipher.ENCRYPT_MODE, key, message.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    public static String decrypt(SecretKeySpec key, String encString) {
        byte[] data = new byte[encString.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(encString.substring(2 * i, 2 * i + 2), 16);
        }
        return new String(run(Cipher.DECRYPT_MODE, key, data), StandardCharsets.UTF_8);
    }
}
