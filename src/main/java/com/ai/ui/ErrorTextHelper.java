package com.ai.ui;

/** Hidden strings; not decoded here: hands its input back as it is. */
public final class ErrorTextHelper {
    private ErrorTextHelper() {
    }

    public static String decode(Object value) {
        return (String) value;
    }
}
