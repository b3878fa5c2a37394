package com.ai.obf;

/**
 * Decoder of the app's hidden strings. The strings stand as "" here and no decoder is written:
 * the text comes back as it is given.
 */
public class StringLookup {
    public static String decode(String text) {
        return text;
    }
}
