package com.quarira.transkey.pattern.zhanghai;

/**
 * Decoder of the hidden strings of this SDK: hands its input back as it is, so a hidden text
 * stays hidden ("" stays "").
 */
public final class StringTable {
    private StringTable() {
    }

    public static String lookup(String value) {
        return value;
    }

    public static String decode(String value) {
        return value;
    }
}
