package com.dorletec.konasdk;

/**
 * Decoder of the SDK's hidden strings, called with two or three key chars.
 * The hidden texts are not decoded here: each method hands its text back as it is.
 */
public class StringDecoder {
    public static String decode(String text, char... keys) {
        return text;
    }

    public static String decodeThree(String text, char... keys) {
        return text;
    }

    public static String decodeTriple(String text, char... keys) {
        return text;
    }

    public static String decodeTwo(String text, char... keys) {
        return text;
    }

    public static String decodeWithThreeChars(String text, char... keys) {
        return text;
    }

    public static String decodeWithThreeKeys(String text, char... keys) {
        return text;
    }

    public static String decodeWithTwoChars(String text, char... keys) {
        return text;
    }

    public static String decodeWithTwoKeys(String text, char... keys) {
        return text;
    }

    public static String decrypt(String text, char... keys) {
        return text;
    }
}
