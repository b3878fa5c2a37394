package app.pririra;

/** The result codes that mean the server took the registration */
public final class KeyMatcher {
    private static final String[] KEYS = {PbkdfUtil.decode(""), PbkdfUtil.decode(""), PbkdfUtil.decode("")};

    private KeyMatcher() {
    }

    public static boolean matchesAnyKey(String code) {
        if (code == null) return false;
        for (String key : KEYS) {
            if (key.equals(code)) return true;
        }
        return false;
    }
}
