package sdk.internal.core.authenticator;

/**
 * The other authenticators (face, pattern, PIN code: indexes 2 to 4)
 */
public class SecondarySimulator extends KeySimulator {
    public static int type = 2;
    public static SecondarySimulator instance;

    @Override
    int index() {
        return type;
    }
}
