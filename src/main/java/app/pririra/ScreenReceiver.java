package app.pririra;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pririra.service.callquest.infopush.IPEServicePopUp;

/**
 * The screen went off while the info push popup showed: the popup counts as dismissed
 */
public class ScreenReceiver extends BroadcastReceiver {
    public final IPEServicePopUp popup;

    public ScreenReceiver(IPEServicePopUp popup) {
        this.popup = popup;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PopupListener listener = IPEServicePopUp.getListener(popup);
        if (listener != null) listener.onPopupDismissed();
    }
}
