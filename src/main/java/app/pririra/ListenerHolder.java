package app.pririra;

/** Hidden strings; not decoded here: each method hands its input back as it is. */
public final class ListenerHolder {
    private ListenerHolder() {
    }

    public static String decodeString(String s) {
        return s;
    }
}
