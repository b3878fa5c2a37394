package com.zenvatra.saib.util.crypto;

import android.util.Base64;

/** Base64 with android.util.Base64's flags (0 default, 2 no wrap). */
public final class CustomBase64 {
    private CustomBase64() {
    }

    public static String encodeToString(byte[] input, int flags) {
        return Base64.encodeToString(input, flags);
    }

    public static byte[] decode(String input, int flags) {
        return Base64.decode(input, flags);
    }
}
