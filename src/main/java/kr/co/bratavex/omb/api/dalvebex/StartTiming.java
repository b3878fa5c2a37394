package kr.co.bratavex.omb.api.dalvebex;

/** When the current ID card scan began, for how long it takes. */
public final class StartTiming {
    private static final StartTiming INSTANCE = new StartTiming();
    private long startMillis = System.currentTimeMillis();

    private StartTiming() {
    }

    public static StartTiming getInstance() {
        return INSTANCE;
    }

    /** A new scan begins now. */
    public void init() {
        startMillis = System.currentTimeMillis();
    }

    public long elapsedMillis() {
        return System.currentTimeMillis() - startMillis;
    }
}
