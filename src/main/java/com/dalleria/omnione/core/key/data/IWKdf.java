/*
 * Derives a key, an IV and a MAC key from a seed and a string by repeated SHA-256, and keeps all
 * three for the getters. deriveKeyWithSeed calls clean first, so each call replaces the earlier
 * results. The class also offers a static string decoder that other classes call.
 */
package com.dalleria.omnione.core.key.data;

import com.dalleria.omnione.core.eoscommander.crypto.digest.Sha256;
import com.dalleria.omnione.core.key.StringDecoder;

import java.io.UnsupportedEncodingException;

public class IWKdf {
    protected byte[] iv = null;
    protected byte[] key = null;
    protected byte[] macKey = null;

    public void deriveKeyWithSeed(byte[] seed, String input, int iterations) {
        this.clean();

        byte[] inputBytes;
        try {
            // If the charset is not supported, inputBytes becomes null and the length read below
            // throws NullPointerException.
            inputBytes = input.getBytes(StringDecoder.decode(""));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            inputBytes = null;
        }

        // The seed comes first, then the encoded input: a 16-byte seed and a 5-byte input give a
        // 21-byte buffer for the first hash.
        byte[] digest = new byte[seed.length + inputBytes.length];
        System.arraycopy(seed, 0, digest, 0, seed.length);
        System.arraycopy(inputBytes, 0, digest, seed.length, inputBytes.length);

        // hashed at least once, even when iterations is below one
        int round = 0;
        // With iterations = 3 the loop hashes three times: round becomes 1, 2 and then 3, and the
        // test 3 < 3 ends the loop.
        do {
            digest = Sha256.from(digest).getBytes();
        } while (++round < iterations);

        // key is the final 32-byte digest, iv is SHA-256 of key, and macKey is SHA-256 of iv, so
        // each value depends only on the one before it.
        this.key = new byte[digest.length];
        System.arraycopy(digest, 0, this.key, 0, digest.length);
        byte[] ivBytes = Sha256.from(this.key).getBytes();
        this.iv = new byte[ivBytes.length];
        System.arraycopy(ivBytes, 0, this.iv, 0, ivBytes.length);
        this.macKey = Sha256.from(ivBytes).getBytes();
    }

    public byte[] getIv() {
        return this.iv;
    }

    public byte[] getMacKey() {
        return this.macKey;
    }

    /**
     * clean sets all three fields to null, and a getter called afterwards returns null.
     */
    public void clean() {

        if (this.key != null) {
            this.key = null;
        }

        if (this.iv != null) {
            this.iv = null;
        }

        if (this.macKey != null) {
            this.macKey = null;
        }

    }

    public byte[] getKey() {
        return this.key;
    }

    // XOR-decodes the characters from the end, alternating two masks
    public static String decodeString(String encoded) {
        // Each pass fills two positions, moving from the end. For length 3 the first pass fills
        // positions 2 and 1 and the second fills position 0; the second read of that pass uses
        // index -1 and throws. The catch then returns the array, which is already complete.
        char[] decoded = new char[encoded.length()];
        int index = decoded.length - 1;

        while (index >= 0) {
            try {
                decoded[index] = (char) (encoded.charAt(index) ^ 0x49);
                index--;
                decoded[index] = (char) (encoded.charAt(index) ^ 0x4D);
            } catch (Exception e) {
                return new String(decoded);
            }
            index--;
        }

        return new String(decoded);
    }
}
