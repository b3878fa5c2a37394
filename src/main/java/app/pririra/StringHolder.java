package app.pririra;

/** Hidden strings; not decoded here: each method hands its input back as it is. */
public final class StringHolder {
    private StringHolder() {
    }

    public static String decode(String s) {
        return s;
    }
}
