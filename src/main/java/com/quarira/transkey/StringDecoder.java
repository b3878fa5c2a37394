package com.quarira.transkey;

/**
 * Decoder of the hidden strings of this SDK: hands its input back as it is, so a hidden text
 * stays hidden ("" stays "").
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String value) {
        return value;
    }
}
