package com.ai.ui;

/** Hidden strings; not decoded here: hands its input back as it is. */
public final class ErrorTextHelper {
    private ErrorTextHelper() {
    }

    public static String decode(Object value) {
        return (String) value;
    }

    /** The SDK's VC bytes as the page takes them: Base64, or "" when there are none. */
    public static String bytesToString(byte[] bytes) {
        return bytes == null ? "" : android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP);
    }
}
