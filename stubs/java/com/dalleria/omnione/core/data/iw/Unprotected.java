/*
 * Stand-in for the OmniOne SDK's privacy item of a credential: a type and its value.
 */
package com.dalleria.omnione.core.data.iw;

public class Unprotected {
    private final String type;
    private final String value;

    public Unprotected(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return type + "=" + value;
    }
}
