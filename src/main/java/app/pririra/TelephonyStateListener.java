package app.pririra;

import com.pririra.service.tappay.view.TapPayStandAloneActivity;

/**
 * Hands a call state change on to the stand-alone TapPay screen
 */
public class TelephonyStateListener implements CallStateReceiver {
    public final TapPayStandAloneActivity activity;

    public TelephonyStateListener(TapPayStandAloneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatus(int status) {
        TapPayStandAloneActivity.dispatchResultCode(this.activity, status);
    }
}
