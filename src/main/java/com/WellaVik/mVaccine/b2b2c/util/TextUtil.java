package com.WellaVik.mVaccine.b2b2c.util;

/**
 * Decoder of the hidden strings of this package: hands its input back as it is, so a hidden
 * text stays hidden ("" stays "").
 */
public final class TextUtil {
    private TextUtil() {
    }

    public static String text(Object value) {
        return value == null ? null : value.toString();
    }
}
