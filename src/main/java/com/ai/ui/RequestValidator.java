package com.ai.ui;

/** Checks the values of the server's answers before the home rows use them. */
public class RequestValidator {

    private static final RequestValidator INSTANCE = new RequestValidator();

    public static RequestValidator getInstance() {
        return INSTANCE;
    }

    /** True for null, "" or only blanks. */
    public boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
