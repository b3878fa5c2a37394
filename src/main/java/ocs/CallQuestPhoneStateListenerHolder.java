package ocs;

import com.pririra.service.callquest.CallQuestPhoneStateListener;

/** Holds the one shared CallQuestPhoneStateListener. */
public final class CallQuestPhoneStateListenerHolder {
    private static final CallQuestPhoneStateListener INSTANCE = new CallQuestPhoneStateListener();

    private CallQuestPhoneStateListenerHolder() {
    }

    public static CallQuestPhoneStateListener getInstance() {
        return INSTANCE;
    }
}
