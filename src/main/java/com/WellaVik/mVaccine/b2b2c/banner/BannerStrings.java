package com.WellaVik.mVaccine.b2b2c.banner;

/**
 * Decoder of the hidden strings of this package: hands its input back as it is, so a hidden
 * text stays hidden ("" stays "").
 */
public final class BannerStrings {
    private BannerStrings() {
    }

    public static String decode(Object value) {
        return value == null ? null : value.toString();
    }
}
