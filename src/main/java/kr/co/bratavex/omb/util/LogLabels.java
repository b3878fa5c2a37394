package kr.co.bratavex.omb.util;

/** Decoder of the app's hidden log labels; it hands its input back. */
public final class LogLabels {
    private LogLabels() {
    }

    /** Hands its input back as it is. */
    public static String decode(Object value) {
        return (String) value;
    }
}
