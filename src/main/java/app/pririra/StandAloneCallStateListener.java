package app.pririra;

import android.telephony.PhoneStateListener;

import com.pririra.service.tappay.view.TapPayStandAloneActivity;

public class StandAloneCallStateListener extends PhoneStateListener {

    public final TapPayStandAloneActivity activity;

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        TapPayStandAloneActivity.dispatchResultCode(this.activity, state);
    }

    public StandAloneCallStateListener(TapPayStandAloneActivity activity) {
        this.activity = activity;
    }
}
