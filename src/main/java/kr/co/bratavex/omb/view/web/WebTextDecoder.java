package kr.co.bratavex.omb.view.web;

/**
 * Decoder of the web screens' hidden strings. The strings stand as "" and no decoder is written:
 * the text comes back as it is given.
 */
public class WebTextDecoder {
    public static String decode(String text) {
        return text;
    }
}
