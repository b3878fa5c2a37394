package app.pririra;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pririra.service.tappay.view.TapPayStandAloneActivity;

/**
 * A payment request for the stand-alone TapPay screen (merchant key, session, payload)
 */
public class CreateReceiver extends BroadcastReceiver {
    public final TapPayStandAloneActivity activity;

    public CreateReceiver(TapPayStandAloneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.startPaymentWithData(intent.getStringExtra(KeyStrings.getString("")), intent.getStringExtra(KeyStrings.getString("")), intent.getStringExtra(KeyStrings.getString("")));
    }
}
