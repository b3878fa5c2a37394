package com.quarira.transkey;

import org.bouncycastle.crypto.engines.SEEDEngine;
import org.bouncycastle.crypto.params.KeyParameter;

/**
 * The keypad's cipher, as far as the scraping SDK's MTRANSKEY module needs it: the keypad's cipher
 * data is hex text of 16-byte blocks encrypted one by one with SEED under the secure key; these
 * methods decrypt it into the output buffer (the "WithPadding" form also drops PKCS#7 padding).
 */
public class TransKeyCipher {
    private static final int BLOCK = 16;

    private final String algorithm;
    private byte[] secureKey;

    public TransKeyCipher(String algorithm) {
        this.algorithm = algorithm;
    }

    public void setSecureKey(byte[] key) {
        secureKey = key == null ? null : key.clone();
    }

    public byte[] getSecureKey() {
        return secureKey == null ? null : secureKey.clone();
    }

    /** The number of plaintext bytes written to output, or -1 when the data can't be decrypted. */
    public int getDecryptCipherData(String cipherHex, byte[] output) {
        return decrypt(cipherHex, output, false);
    }

    public int getDecryptCipherDataEx(String cipherHex, byte[] output) {
        return decrypt(cipherHex, output, false);
    }

    public int getDecryptCipherDataExWithPadding(String cipherHex, byte[] output) {
        return decrypt(cipherHex, output, true);
    }

    private int decrypt(String cipherHex, byte[] output, boolean padded) {
        if (!"SEED".equalsIgnoreCase(algorithm) || secureKey == null || secureKey.length != BLOCK
                || cipherHex == null || cipherHex.length() == 0 || cipherHex.length() % (2 * BLOCK) != 0) {
            return -1;
        }
        byte[] data = new byte[cipherHex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            int hi = Character.digit(cipherHex.charAt(2 * i), 16);
            int lo = Character.digit(cipherHex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                return -1;
            }
            data[i] = (byte) (hi << 4 | lo);
        }
        SEEDEngine engine = new SEEDEngine();
        engine.init(false, new KeyParameter(secureKey));
        byte[] plain = new byte[data.length];
        for (int off = 0; off < data.length; off += BLOCK) {
            engine.processBlock(data, off, plain, off);
        }
        int length = plain.length;
        if (padded) {
            int pad = plain[length - 1] & 0xff;
            if (pad < 1 || pad > BLOCK) {
                return -1;
            }
            length -= pad;
        }
        int n = Math.min(length, output.length);
        System.arraycopy(plain, 0, output, 0, n);
        return n;
    }
}
