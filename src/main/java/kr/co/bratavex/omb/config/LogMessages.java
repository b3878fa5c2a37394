package kr.co.bratavex.omb.config;

/** Decoder of the app's hidden log messages; it hands its input back. */
public final class LogMessages {
    private LogMessages() {
    }

    /** Hands its input back as it is. */
    public static String decode(Object value) {
        return (String) value;
    }

    /** Hands its input back as it is. */
    public static String decodeString(Object value) {
        return (String) value;
    }
}
