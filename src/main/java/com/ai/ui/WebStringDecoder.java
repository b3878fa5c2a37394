package com.ai.ui;

/**
 * Decoder of the web page events' hidden strings. The strings stand as "" and no decoder is
 * written: the text comes back as it is given.
 */
public class WebStringDecoder {
    public static String decode(String text) {
        return text;
    }
}
