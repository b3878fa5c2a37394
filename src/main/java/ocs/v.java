package ocs;

/** String decoder of the launcher SDK; the hidden strings are not decoded here: the input comes back as it is. */
public final class v {
    private v() {
    }

    public static String c(String s) {
        return s;
    }
}
