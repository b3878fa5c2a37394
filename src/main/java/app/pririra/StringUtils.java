package app.pririra;

/** String checks; decodeString hands hidden strings back as they are. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static String decodeString(String s) {
        return s;
    }
}
