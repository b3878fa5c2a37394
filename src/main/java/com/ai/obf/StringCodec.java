package com.ai.obf;

/** Decoder of the app's hidden strings; the encoded text is not known here, so it hands its input back. */
public final class StringCodec {
    private StringCodec() {
    }

    /** Hands its input back as it is. */
    public static String decode(Object value) {
        return (String) value;
    }

    /** Hands its input back as it is. */
    public static String decodeString(Object value) {
        return (String) value;
    }

    /** Hands its input back as it is. */
    public static String unscramble(Object value) {
        return (String) value;
    }
}
