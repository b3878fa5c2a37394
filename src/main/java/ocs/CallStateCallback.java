package ocs;

import android.os.Handler;
import android.telephony.TelephonyCallback;

import com.pririra.service.callquest.CallQuestPhoneListener;

/** Call state changes from API 31: handed to CallQuestPhoneListener's handler, the state as the message. */
public final class CallStateCallback extends TelephonyCallback implements TelephonyCallback.CallStateListener {
    private final CallQuestPhoneListener owner;

    public CallStateCallback(CallQuestPhoneListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCallStateChanged(int state) {
        Handler handler = CallQuestPhoneListener.getHandler(owner);
        if (handler != null) handler.sendEmptyMessage(state);
    }
}
