package com.pririra.service.callquest;

import ocs.CallQuestClientManagerHolder;

/**
 * <code>callQuest</code> client data manager
 */
public class CallQuestClientManager {
    public final int FCC_RECEIVED_SERVICE_INFO = 100;

    private CallQuestPayloadData payloadData = null;

    /**
     * payload data
     * @param payloadData payload data
     */
    public void setPayloadData(final CallQuestPayloadData payloadData) {
        this.payloadData = payloadData;
    }

    /**
     * get payload data
     * @return payload data
     */
    public CallQuestPayloadData getPayloadData() {
        if(this.payloadData != null) {
            return this.payloadData;
        }

        return null;
    }

    /**
     * get instance
     * @return instance
     */
    public static CallQuestClientManager getInstance() {
        return CallQuestClientManagerHolder.getInstance();
    }
}
