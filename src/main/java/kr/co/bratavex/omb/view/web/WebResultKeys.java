package kr.co.bratavex.omb.view.web;

/**
 * Decoder of the hidden keys and texts of the web results. The strings stand as "" and no
 * decoder is written: the text comes back as it is given.
 */
public class WebResultKeys {
    public static String decode(String text) {
        return text;
    }

    public static String decodeKey(String text) {
        return text;
    }

    public static String decodeXor(String text) {
        return text;
    }
}
