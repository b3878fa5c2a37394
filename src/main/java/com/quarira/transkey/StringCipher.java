package com.quarira.transkey;

/**
 * Decoder of the hidden strings of this SDK: hands its input back as it is, so a hidden text
 * stays hidden ("" stays "").
 */
public final class StringCipher {
    private StringCipher() {
    }

    public static String decode(String value) {
        return value;
    }

    public static String decrypt(String value) {
        return value;
    }
}
