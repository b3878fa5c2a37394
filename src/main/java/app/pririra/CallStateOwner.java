package app.pririra;

/** Hidden strings; not decoded here: each method hands its input back as it is. */
public final class CallStateOwner {
    private CallStateOwner() {
    }

    public static String decode(String s) {
        return s;
    }
}
