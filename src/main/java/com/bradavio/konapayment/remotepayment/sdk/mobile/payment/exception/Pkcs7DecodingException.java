package com.bradavio.konapayment.remotepayment.sdk.mobile.payment.exception;

public class Pkcs7DecodingException extends Exception {

    public Pkcs7DecodingException(String message) {
        super(message);
    }

    public Pkcs7DecodingException(String message, Exception exception) {
        super(message, exception);
    }
}
