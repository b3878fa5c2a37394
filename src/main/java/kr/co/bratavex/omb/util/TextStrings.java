package kr.co.bratavex.omb.util;

/** Decoder of the app's hidden strings; it hands its input back. */
public final class TextStrings {
    private TextStrings() {
    }

    /** Hands its input back as it is. */
    public static String decodeString(Object value) {
        return (String) value;
    }
}
