/*
 * Adds a card id, a Long id and a downloaded flag to the fields inherited from OldDeviceCardInfo,
 * each with a plain getter and setter.
 */
package com.dorletec.opensdk.model.data;

public class ChangeDeviceCardInfoData extends OldDeviceCardInfo{
    private String cardId;
    /**
     * Package-private, unlike the other fields, so classes in this package can read or set it
     * directly.
     */
    Long id;
    /**
     * Starts as false.
     */
    private boolean isDownloaded;

    public String getCardId() {
        return cardId;
    }

    public Long getId() {
        return id;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsDownloaded(boolean isDownloaded) {
        this.isDownloaded = isDownloaded;
    }
}
