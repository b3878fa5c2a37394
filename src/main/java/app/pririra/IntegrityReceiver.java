package app.pririra;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pririra.service.tappay.view.TapPayStandAloneActivity;

/**
 * The card company's integrity check failed: the stand-alone payment ends
 */
public class IntegrityReceiver extends BroadcastReceiver {
    public final TapPayStandAloneActivity activity;

    public IntegrityReceiver(TapPayStandAloneActivity activity, Object unused) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.onCallbackError(intent.getStringExtra(KeyStrings.getString("")));
    }
}
