package sdk.internal.core.authenticator;

/**
 * The fingerprint authenticator (index 1), whose key id only a verified user's cipher unwraps
 */
public class PrimarySimulator extends KeySimulator {
    public static int type = 1;
    public static PrimarySimulator instance;

    @Override
    int index() {
        return type;
    }
}
