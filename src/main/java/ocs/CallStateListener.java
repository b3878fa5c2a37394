package ocs;

import android.os.Handler;
import android.telephony.PhoneStateListener;

import com.pririra.service.callquest.CallQuestPhoneListener;

/** Call state changes before API 31: handed to CallQuestPhoneListener's handler, the state as the message. */
@SuppressWarnings("deprecation")
public final class CallStateListener extends PhoneStateListener {
    private final CallQuestPhoneListener owner;

    public CallStateListener(CallQuestPhoneListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        Handler handler = CallQuestPhoneListener.getHandler(owner);
        if (handler != null) handler.sendEmptyMessage(state);
    }
}
