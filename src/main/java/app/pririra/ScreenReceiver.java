package app.pririra;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pririra.service.callquest.infopush.IPEServicePopUp;
import com.pririra.service.tappay.view.TapPayStandAloneActivity;

/**
 * The screen went off while the info push popup showed: the popup counts as dismissed;
 * during a stand-alone TapPay payment its speech stops
 */
public class ScreenReceiver extends BroadcastReceiver {
    public final IPEServicePopUp popup;

    public final TapPayStandAloneActivity activity;

    public ScreenReceiver(IPEServicePopUp popup) {
        this.popup = popup;
        this.activity = null;
    }

    public ScreenReceiver(TapPayStandAloneActivity activity) {
        this.popup = null;
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (activity != null) {
            activity.stopSpeech();
            return;
        }
        PopupListener listener = IPEServicePopUp.getListener(popup);
        if (listener != null) listener.onPopupDismissed();
    }
}
