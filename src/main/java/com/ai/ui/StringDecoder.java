/*
 * Combines a value and label holder with a static string decoder; decodeString and decode both
 * delegate to decodeXor.
 */
package com.ai.ui;

public class StringDecoder {
    private String value;
    private String label;
    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    /**
     * XORs each character with one of two keys, alternating from the end: the last character takes
     * 0x79, the one before it 0x6d, and so on. For a length of 3, index 2 takes 0x79, index 1
     * takes 0x6d and index 0 takes 0x79. The output has the input's length, and a null argument
     * throws at length().
     */
    public static String decodeXor(Object o) {
        String s = (String)o;
        int n = s.length();
        char[] h = new char[n];
        int i;
        for (i = n - 1; i >= 0; --i) {
            h[i] = (char)(s.charAt(i) ^ 0x79);
            --i;
            if (i < 0) break;
            h[i] = (char)(s.charAt(i) ^ 0x6d);
        }
        return new String(h);
    }

    /** The same decoder as decodeXor, under the name its callers use. */
    public static String decodeString(Object value) {
        return decodeXor(value);
    }

    /** The same decoder, under the name AppState calls. */
    public static String decode(String value) {
        return decodeXor(value);
    }
}
