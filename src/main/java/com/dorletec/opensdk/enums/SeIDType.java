package com.dorletec.opensdk.enums;

/**
 * The kind of id that a secure element carries: the card's IIN and card number (IICIN).
 */
public enum SeIDType {
    IICIN("IICIN");

    private final String code;

    SeIDType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
