/*
 * Stand-in for the OmniOne SDK's hidden-string decoder under this name: hands its input back.
 */
package com.dalleria.omnione.core.util.json;

public final class GsonWrapper {
    private GsonWrapper() {
    }

    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }
}
