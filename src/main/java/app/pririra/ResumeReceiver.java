package app.pririra;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pririra.service.tappay.view.TapPayStandAloneActivity;

/**
 * The app came back: the stand-alone TapPay screen reads cards again
 */
public class ResumeReceiver extends BroadcastReceiver {
    public final TapPayStandAloneActivity activity;

    public ResumeReceiver(TapPayStandAloneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.enableNfcDispatch();
    }
}
