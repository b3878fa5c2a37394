package com.ai.obf;

/** Decoder of the live image screens' hidden strings; hands its input back unchanged. */
public final class sa {
    private sa() {
    }

    public static String G(Object value) {
        return (String) value;
    }
}
