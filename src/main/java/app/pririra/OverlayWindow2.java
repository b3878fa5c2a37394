package app.pririra;

/** Hidden strings; not decoded here: each method hands its input back as it is. */
public final class OverlayWindow2 {
    private OverlayWindow2() {
    }

    public static String decode(String s) {
        return s;
    }
}
