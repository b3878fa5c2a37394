package com.dalleria.mvaccine.crypto;

/**
 * Decoder of the hidden strings of this package: hands its input back as it is, so a hidden
 * text stays hidden ("" stays "").
 */
public final class StringTableA {
    private StringTableA() {
    }

    public static String decode(Object value) {
        return value == null ? null : value.toString();
    }
}
