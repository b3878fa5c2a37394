package app.pririra;

/**
 * Bits of a push's flag byte that ask IPEServicePopUp for feedback on its action
 */
public final class PushFlags {
    public static final Byte FLAG_FEEDBACK = 1;
    public static final Byte FLAG_RESULT = 1 << 1;
    public static final Byte FLAG_REPORT = 1 << 2;

    private PushFlags() {
    }
}
