package app.pririra;

/** Hidden strings; not decoded here: each method hands its input back as it is. */
public final class StringResolver2 {
    private StringResolver2() {
    }

    public static String resolve(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }
}
