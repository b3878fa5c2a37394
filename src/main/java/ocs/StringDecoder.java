package ocs;

/** String decoder of the launcher SDK; the hidden strings are not decoded here: the input comes back as it is. */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String s) {
        return s;
    }
}
