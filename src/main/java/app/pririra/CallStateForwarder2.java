/*
 * Passes each call-state change reported by the telephony callback on to a CallStateReceiver,
 * unchanged, as the same integer.
 */
package app.pririra;

import android.telephony.TelephonyCallback;

public class CallStateForwarder2 extends TelephonyCallback implements TelephonyCallback.CallStateListener {

    private final CallStateReceiver target;

    public CallStateForwarder2(CallStateReceiver target) {
        this.target = target;
    }

    @Override
    public void onCallStateChanged(int state) {
        target.onStatus(state);
    }
}
