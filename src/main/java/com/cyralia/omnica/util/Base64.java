package com.cyralia.omnica.util;

/**
 * OmniCA's Base64, with the flags of android.util.Base64 (2 no wrap, 3 no wrap and no padding, 10
 * URL-safe and no wrap); the platform class does the work.
 */
public class Base64 {
    private Base64() {
    }

    public static byte[] encode(byte[] input, int flags) {
        return android.util.Base64.encode(input, flags);
    }

    public static String encodeToString(byte[] input, int flags) {
        return android.util.Base64.encodeToString(input, flags);
    }

    public static byte[] decode(String str, int flags) {
        return android.util.Base64.decode(str, flags);
    }

    public static byte[] decode(byte[] input, int flags) {
        return android.util.Base64.decode(input, flags);
    }
}
