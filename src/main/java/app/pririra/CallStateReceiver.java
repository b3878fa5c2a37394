package app.pririra;

/**
 * Told of a call state change (TelephonyManager.CALL_STATE_*)
 */
public interface CallStateReceiver {
    void onStatus(int status);
}
