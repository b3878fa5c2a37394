package com.dorletec.opensdk.enums;

/**
 * The kind of a card's service profile, stored by its code.
 */
public enum ServiceProfileType {
    KONA_PREPAY("KONA_PREPAY"),
    UNKNOWN("UNKNOWN");

    private final String code;

    ServiceProfileType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /** The type with this code; UNKNOWN for any other code, null included. */
    public static ServiceProfileType getServiceProfileTypeByCode(String code) {
        for (ServiceProfileType type : values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
