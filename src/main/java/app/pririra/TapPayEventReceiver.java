package app.pririra;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pririra.service.tappay.view.TapPayActivity;

/**
 * A card was tapped (NFC): the TapPay screen reads it
 */
public class TapPayEventReceiver extends BroadcastReceiver {
    public final TapPayActivity activity;

    public TapPayEventReceiver(TapPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        TapPayActivity.readCard(activity);
    }
}
