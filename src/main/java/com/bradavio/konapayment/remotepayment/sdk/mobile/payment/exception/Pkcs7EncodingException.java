/*
 * Checked exception for failures building PKCS#7 data; the cause-only constructor supplies a fixed
 * default message, and the other takes both.
 */
package com.bradavio.konapayment.remotepayment.sdk.mobile.payment.exception;

public class Pkcs7EncodingException extends Exception {

    private static final String PKCS_MESSAGE = "Pkcs7 Encoding Exception";

    public Pkcs7EncodingException(Exception exception) {
        this(PKCS_MESSAGE, exception);
    }

    public Pkcs7EncodingException(String message, Exception exception) {
        super(message, exception);
    }
}
