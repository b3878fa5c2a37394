package com.ai.ui;

/** Decoder of the app's hidden strings; the encoded text is not known here, so it hands its input back. */
public final class EncodedStrings {
    private EncodedStrings() {
    }

    /** Hands its input back as it is. */
    public static String decode(Object value) {
        return (String) value;
    }
}
