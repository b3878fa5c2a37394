package com.ai.ui;

/**
 * String helpers: two return their input unchanged, and decodeXor XORs each character with one of
 * two keys chosen by its position counted from the end.
 */
public class StringDecoder2 {

    public static String passThrough(String value) {
        return value;
    }

    public static String passThroughCopy(String value) {
        return value;
    }

    public static String decodeXor(Object value) {
        // The cast throws ClassCastException for a non-String, and a null value throws at
        // length().
        String text = (String) value;
        char[] chars = new char[text.length()];
        int i = chars.length - 1;
        // Walks from the last index down in pairs: the last character and every second one before
        // it are XORed with 19, and the ones between with 'b'. For a length of 3, index 2 uses 19,
        // index 1 uses 'b', and index 0 uses 19.
        while (i >= 0) {
            char c = text.charAt(i);
            int j = i - 1;
            chars[i] = (char) (c ^ 19);
            // Stops once the index 19 was applied to is 0, which happens for odd lengths.
            if (j < 0) {
                break;
            }
            i = j - 1;
            chars[j] = (char) (text.charAt(j) ^ 'b');
        }
        return new String(chars);
    }

}
