/*
 * Pairs a card profile string with a service id. The empty constructor leaves both null until the
 * setters fill them, and no check is made on either value.
 */
package com.dorletec.opensdk.model.data;

public class CardDownloadData {
    private String cardProfile;
    private String serviceId;

    public CardDownloadData() {
    }

    public String getCardProfile() {
        return cardProfile;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setCardProfile(String cardProfile) {
        this.cardProfile = cardProfile;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }
}
