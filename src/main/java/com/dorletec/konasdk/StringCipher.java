package com.dorletec.konasdk;

/**
 * Decoder of the SDK's hidden strings, called with two or three key chars.
 * The hidden texts are not decoded here: each method hands its text back as it is.
 */
public class StringCipher {
    public static String decrypt(String text, char... keys) {
        return text;
    }
}
