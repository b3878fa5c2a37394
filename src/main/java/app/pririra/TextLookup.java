package app.pririra;

/** Hidden texts of the visual link screens; not decoded here: decode hands its input back as it is */
public final class TextLookup {
    private TextLookup() {
    }

    public static String decode(String s) {
        return s;
    }

    /** Loads the text table; with the texts left undecoded there is nothing to load */
    public static void load() {
    }
}
