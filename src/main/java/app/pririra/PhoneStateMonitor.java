package app.pririra;

/** Hidden strings; not decoded here: each method hands its input back as it is. */
public final class PhoneStateMonitor {
    private PhoneStateMonitor() {
    }

    public static String decodeXorString(String s) {
        return s;
    }
}
