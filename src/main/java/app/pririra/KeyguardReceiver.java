package app.pririra;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pririra.service.callquest.infopush.IPEServicePopUp;

/**
 * The user unlocked the device after tapping the popup's action: the action runs and the popup closes
 */
public class KeyguardReceiver extends BroadcastReceiver {
    public final IPEServicePopUp popup;

    public KeyguardReceiver(IPEServicePopUp popup, Object unused) {
        this.popup = popup;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        popup.unregisterReceiver(this);
        IPEServicePopUp.triggerSendResult(popup);
        popup.finish();
    }
}
