/*
 * Checked exception raised when a cryptographic step fails, carrying a message, a wrapped cause or
 * both, with a fixed default message when only a cause is given.
 */
package com.bradavio.konapayment.remotepayment.sdk.mobile.payment.exception;

public class CryptoOperationFailedException extends Exception {

    private static final String CRYPTO_MESSAGE = "Crypto Operation Exception";

    public CryptoOperationFailedException(Exception exception) {
        this(CRYPTO_MESSAGE, exception);
    }

    public CryptoOperationFailedException(String message, Exception exception) {
        super(message, exception);
    }

    public CryptoOperationFailedException(String message) {
        super(message);
    }
}
