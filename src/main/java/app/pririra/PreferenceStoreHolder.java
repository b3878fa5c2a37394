package app.pririra;

/** Holds the one PreferenceStore. */
public final class PreferenceStoreHolder {
    private static final PreferenceStore INSTANCE = new PreferenceStore();

    private PreferenceStoreHolder() {
    }

    public static PreferenceStore getInstance() {
        return INSTANCE;
    }
}
