package app.pririra;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pririra.service.tappay.view.TapPayActivity;

/**
 * A payment result (code, message) for the TapPay screen
 */
public class ResultBroadcastReceiver extends BroadcastReceiver {
    public final TapPayActivity activity;

    public ResultBroadcastReceiver(TapPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.reportResult(intent.getStringExtra(KeyStrings.getString("")), intent.getStringExtra(KeyStrings.getString("")));
    }
}
