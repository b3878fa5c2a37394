package com.dorletec.opensdk.enums;

/**
 * Where a card's secure element is: emulated on the host (HCE) or on a contactless card.
 */
public enum SeType {
    HCE("HCE"),
    CardSE("CARD_SE");

    private final String code;

    SeType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
