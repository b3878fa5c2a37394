package com.ai.obf;

/** Decoder of the app's hidden strings; the encoded text is not known here, so it hands its input back. */
public final class TextDecoder {
    private TextDecoder() {
    }

    /** Hands its input back as it is. */
    public static String decode(Object value) {
        return (String) value;
    }

    public static String decodeText(Object value) {
        return (String) value;
    }

    public static String decodeString(Object value) {
        return (String) value;
    }
}
