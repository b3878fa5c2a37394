package ocs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.telephony.TelephonyManager;

import com.pririra.service.callquest.CallQuestPhoneStateListener;

/** Phone state broadcasts: the current call state goes to CallQuestPhoneStateListener's handler. */
public final class PhoneStateReceiver extends BroadcastReceiver {
    private final CallQuestPhoneStateListener owner;

    public PhoneStateReceiver(CallQuestPhoneStateListener owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Handler handler = CallQuestPhoneStateListener.getHandler(owner);
        TelephonyManager telephonyManager = CallQuestPhoneStateListener.getTelephonyManager(owner);
        if (handler != null && telephonyManager != null) handler.sendEmptyMessage(telephonyManager.getCallState());
    }
}
