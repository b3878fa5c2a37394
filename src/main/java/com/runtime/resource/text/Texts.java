package com.runtime.resource.text;

/**
 * Decoder of the hidden strings of this package: hands its input back as it is, so a hidden
 * text stays hidden ("" stays "").
 */
public final class Texts {
    private Texts() {
    }

    public static String get(Object value) {
        return value == null ? null : value.toString();
    }
}
