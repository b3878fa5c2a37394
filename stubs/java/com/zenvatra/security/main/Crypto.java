/*
 * Stand-in for the scraping vendor's crypto library (com.zenvatra.security.main.Crypto), which no
 * registry serves: encryptBytes encrypts a value with SEED-128 (BouncyCastle) under the given key,
 * as the scraping SDK's KW_SEED128 values are, and hands back the cipher text in Base64.
 */
package com.zenvatra.security.main;

import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.SEEDEngine;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;

public final class Crypto {
    private Crypto() {
    }

    /** The value, in the charset named ("" or unknown: UTF-8), encrypted under the key's first 16 bytes. */
    public static byte[] encryptBytes(String data, String key, String charset) {
        Charset cs = StandardCharsets.UTF_8;
        try {
            cs = Charset.forName(charset);
        } catch (IllegalArgumentException e) {
            // "" or an unknown name: UTF-8
        }
        byte[] in = data.getBytes(cs);
        PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(new SEEDEngine());
        cipher.init(true, new KeyParameter(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16)));
        byte[] out = new byte[cipher.getOutputSize(in.length)];
        int n = cipher.processBytes(in, 0, in.length, out, 0);
        try {
            n += cipher.doFinal(out, n);
        } catch (InvalidCipherTextException e) {
            throw new IllegalStateException(e);
        }
        return Base64.encode(Arrays.copyOf(out, n), Base64.NO_WRAP);
    }
}
