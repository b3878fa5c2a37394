/*
 * Holds the per-transaction card settings: two flags for contactless and remote payment support,
 * plus a map of named byte arrays. The map is copied on the way in and on the way out, and each
 * array is cloned. Callers therefore never share arrays with this object. clearData resets both
 * flags and drops the map, after which the getter returns null.
 */
package com.bradavio.konapayment.sdk.konaprepay.card;

import java.util.HashMap;
import java.util.Map;

/**
 * This class is for holding transaction specific data.
 */

public class KonaPrepayTransactionData {
    private boolean isContactlessPaymentSupported = false;
    private boolean isRemotePaymentSupported = false;
    /**
     * Starts as an empty map from the constructor. It becomes null after clearData or
     * setCardDataMap(null).
     */
    private Map<String, byte[]> cardDataMap = null;

    public KonaPrepayTransactionData() {
        cardDataMap = new HashMap<>();
    }

    public boolean isContactlessPaymentSupported() {
        return isContactlessPaymentSupported;
    }

    public void setIsContactlessPaymentSupported(boolean isContactlessPaymentSupported) {
        this.isContactlessPaymentSupported = isContactlessPaymentSupported;
    }

    public boolean isRemotePaymentSupported() {
        return isRemotePaymentSupported;
    }

    public void setIsRemotePaymentSupported(boolean isRemotePaymentSupported) {
        this.isRemotePaymentSupported = isRemotePaymentSupported;
    }

    public Map<String, byte[]> getCardDataMap() {
        // Returns a fresh HashMap with each array cloned, and drops entries whose value is null.
        // For example, {"A": [1,2], "B": null} comes back as {"A": [1,2]}, and the copy's array is
        // a separate object.
        Map<String, byte[]> outputMap = null;
        if (cardDataMap == null) {
            return null;
        }
        outputMap = new HashMap<>();
        for (Map.Entry<String, byte[]> entry : cardDataMap.entrySet()) {
            if (entry.getValue() != null) {
                outputMap.put(entry.getKey(), entry.getValue().clone());
            }
        }
        return outputMap;
    }

    public void setCardDataMap(Map<String, byte[]> cardDataMap) {
        // A null argument stores null rather than an empty map, so the getter then returns null
        // too.
        if (cardDataMap == null) {
            this.cardDataMap = null;
            return;
        }
        HashMap<String, byte[]> outputMap = new HashMap<>();
        for (Map.Entry<String, byte[]> entry : cardDataMap.entrySet()) {
            if (entry.getValue() != null) {
                outputMap.put(entry.getKey(), entry.getValue().clone());
            }
        }
        this.cardDataMap = outputMap;
    }

    /**
     * This method is for clearing any transaction specific important data for
     * security.
     */
    public void clearData() {
        this.isContactlessPaymentSupported = false;
        this.isRemotePaymentSupported = false;

        // The entries are removed before the reference is dropped, so any other holder of this
        // same map instance also sees it emptied.
        if (cardDataMap != null)
            this.cardDataMap.clear();
        this.cardDataMap = null;
    }
}
