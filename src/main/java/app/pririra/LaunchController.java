package app.pririra;

/**
 * The launch controller that ServiceRouter routes push messages through; decodeString hands hidden strings back as they are
 */
public class LaunchController {
    private static final LaunchController instance = new LaunchController();

    public static LaunchController getInstance() {
        return instance;
    }

    public static String decodeString(String s) {
        return s;
    }
}
