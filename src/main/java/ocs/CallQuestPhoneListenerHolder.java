package ocs;

import com.pririra.service.callquest.CallQuestPhoneListener;

/** Holds the one shared CallQuestPhoneListener. */
public final class CallQuestPhoneListenerHolder {
    private static final CallQuestPhoneListener INSTANCE = new CallQuestPhoneListener();

    private CallQuestPhoneListenerHolder() {
    }

    public static CallQuestPhoneListener getInstance() {
        return INSTANCE;
    }
}
