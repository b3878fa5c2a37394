package app.pririra;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pririra.service.tappay.view.TapPayActivity;

/**
 * The card company's integrity check failed: the TapPay screen reads no card
 */
public class DataReceiver extends BroadcastReceiver {
    public final TapPayActivity activity;

    public DataReceiver(TapPayActivity activity, Object unused) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.resetApproval();
    }
}
