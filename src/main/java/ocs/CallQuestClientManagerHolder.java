package ocs;

import com.pririra.service.callquest.CallQuestClientManager;

/** Holds the one shared CallQuestClientManager. */
public final class CallQuestClientManagerHolder {
    private static final CallQuestClientManager INSTANCE = new CallQuestClientManager();

    private CallQuestClientManagerHolder() {
    }

    public static CallQuestClientManager getInstance() {
        return INSTANCE;
    }
}
