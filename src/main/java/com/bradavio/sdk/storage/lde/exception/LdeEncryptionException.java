package com.bradavio.sdk.storage.lde.exception;

/**
 * Data could not be encrypted for storage.
 */
public class LdeEncryptionException extends RuntimeException {
    public LdeEncryptionException(Exception cause) {
        super(cause);
    }
}
