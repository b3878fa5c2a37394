package app.pririra;

/** Makes the shared IntentWrapper that holds the push intent being handled. */
public final class DefaultIntentFactory {
    private static final IntentWrapper INSTANCE = new IntentWrapper();

    private DefaultIntentFactory() {
    }

    public static IntentWrapper create() {
        return INSTANCE;
    }
}
