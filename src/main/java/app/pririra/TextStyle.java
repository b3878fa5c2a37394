package app.pririra;

/** Hidden strings; not decoded here: each method hands its input back as it is. */
public final class TextStyle {
    private TextStyle() {
    }

    public static String xorDecodeSecond(String s) {
        return s;
    }
}
