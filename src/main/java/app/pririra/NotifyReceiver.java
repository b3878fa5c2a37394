package app.pririra;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pririra.service.tappay.view.TapPayActivity;

/**
 * A payment status for the TapPay screen
 */
public class NotifyReceiver extends BroadcastReceiver {
    public final TapPayActivity activity;

    public NotifyReceiver(TapPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.sendStatusMessage(intent.getStringExtra(KeyStrings.getString("")));
    }
}
