package com.ai.ui;

/** Decoder of the scraping listeners' hidden strings; the encoded text is not known here, so it hands its input back. */
public final class ScrapingStringDecoder {
    private ScrapingStringDecoder() {
    }

    /** Hands its input back as it is. */
    public static String decode(Object value) {
        return (String) value;
    }
}
