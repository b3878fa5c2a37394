package app.pririra;

/** Hidden strings; not decoded here: each method hands its input back as it is. */
public final class StringCodec {
    private StringCodec() {
    }

    public static String decode(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }
}
