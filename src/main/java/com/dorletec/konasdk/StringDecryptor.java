package com.dorletec.konasdk;

/**
 * Decoder of the SDK's hidden strings, called with two or three key chars.
 * The hidden texts are not decoded here: each method hands its text back as it is.
 */
public class StringDecryptor {
    public static String decode(String text, char... keys) {
        return text;
    }

    public static String decrypt2(String text, char... keys) {
        return text;
    }

    public static String decrypt3(String text, char... keys) {
        return text;
    }

    public static String decodePair(String text, char... keys) {
        return text;
    }

    public static String decodeTripleA(String text, char... keys) {
        return text;
    }

    public static String decrypt(String text, char... keys) {
        return text;
    }

    public static String decryptAlt(String text, char... keys) {
        return text;
    }

    public static String decryptChars(String text, char... keys) {
        return text;
    }

    public static String decryptPair(String text, char... keys) {
        return text;
    }

    public static String decryptShort(String text, char... keys) {
        return text;
    }

    public static String decryptString(String text, char... keys) {
        return text;
    }

    public static String decryptText(String text, char... keys) {
        return text;
    }

    public static String decryptThreeKey(String text, char... keys) {
        return text;
    }

    public static String decryptThreeKeys(String text, char... keys) {
        return text;
    }

    public static String decryptTriple(String text, char... keys) {
        return text;
    }

    public static String decryptTwoKey(String text, char... keys) {
        return text;
    }

    public static String decryptTwoKeys(String text, char... keys) {
        return text;
    }

    public static String decryptWithThreeKeys(String text, char... keys) {
        return text;
    }

    public static String decryptWithTwoKeys(String text, char... keys) {
        return text;
    }
}
