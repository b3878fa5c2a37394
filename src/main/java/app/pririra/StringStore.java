package app.pririra;

/** Hidden strings; not decoded here: each method hands its input back as it is. */
public final class StringStore {
    private StringStore() {
    }

    public static String decodeString(String s) {
        return s;
    }
}
