package app.pririra;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pririra.service.tappay.view.TapPayActivity;

/**
 * An address for the TapPay page
 */
public class LocalReceiver extends BroadcastReceiver {
    public final TapPayActivity activity;

    public LocalReceiver(TapPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.runScript(intent.getStringExtra(KeyStrings.getString("")));
    }
}
