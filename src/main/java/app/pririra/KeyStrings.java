package app.pririra;

/**
 * Hidden strings of the payment screens; not decoded here: getString and decode hand their input back as they are
 */
public final class KeyStrings {
    private KeyStrings() {
    }

    public static String getString(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }
}
