package com.dorletec.opensdk.open.enums;

/**
 * The state of a card on the old device, as the server gives it.
 */
public enum ActiveType {
    ACTIVE("ACTIVE");

    private final String type;

    ActiveType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
