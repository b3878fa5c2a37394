package com.ai.ui;

/**
 * Decoder of the transparent web screen's hidden strings. The strings stand as "" and no decoder
 * is written: the text comes back as it is given.
 */
public class TextScrambler {
    public static String unscramble(String text) {
        return text;
    }
}
