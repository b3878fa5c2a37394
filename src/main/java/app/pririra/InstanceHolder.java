package app.pririra;

/** Holds the one ServiceRouter. */
public final class InstanceHolder {
    private static final ServiceRouter INSTANCE = new ServiceRouter();

    private InstanceHolder() {
    }

    public static ServiceRouter getInstance() {
        return INSTANCE;
    }
}
