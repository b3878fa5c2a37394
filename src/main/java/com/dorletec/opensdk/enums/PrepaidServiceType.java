package com.dorletec.opensdk.enums;

/**
 * The prepaid service of a card: BASIC cards also keep their basic info.
 */
public enum PrepaidServiceType {
    BASIC,
    OPTION;

    public String getCode() {
        return name();
    }

    /** The type named by the text, or null when it names none. */
    public static PrepaidServiceType getPrepaidServiceType(String name) {
        for (PrepaidServiceType type : values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }
}
