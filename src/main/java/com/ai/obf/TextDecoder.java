package com.ai.obf;

/** Decoder of hidden strings; hands its input back unchanged. */
public final class TextDecoder {
    private TextDecoder() {
    }

    public static String decode(Object value) {
        return (String) value;
    }
}
