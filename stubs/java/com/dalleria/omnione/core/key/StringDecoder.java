/*
 * Stand-in for the OmniOne SDK's hidden-string decoder: hands its input back.
 */
package com.dalleria.omnione.core.key;

public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String text) {
        return text;
    }
}
