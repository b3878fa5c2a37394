package app.pririra;

/** Hidden strings; not decoded here: each method hands its input back as it is. */
public final class DateHelper {
    private DateHelper() {
    }

    public static String xorDecode(String s) {
        return s;
    }
}
