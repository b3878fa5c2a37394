/*
 * String response codes kept as public constants.
 */
package com.ai.ui;

public class ResponseCodes {
    public static final String CODE_OK = "1000";
    public static final String CODE_LIMIT = "999999";
    public static final String CODE_ALT = "1001";
}
