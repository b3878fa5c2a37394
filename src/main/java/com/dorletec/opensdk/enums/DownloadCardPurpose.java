package com.dorletec.opensdk.enums;

/**
 * Why a card's profile is downloaded again, as sent to the server.
 */
public enum DownloadCardPurpose {
    DEVICE_CHANGE("DEVICE_CHANGE"),
    RECOVER_CARD("RECOVER_CARD");

    private final String purpose;

    DownloadCardPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getPurpose() {
        return purpose;
    }
}
