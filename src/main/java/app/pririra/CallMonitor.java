package app.pririra;

/**
 * The call monitor that ServiceRouter routes payment intents through
 */
public class CallMonitor {
    private static final CallMonitor instance = new CallMonitor();

    public static CallMonitor getInstance() {
        return instance;
    }
}
