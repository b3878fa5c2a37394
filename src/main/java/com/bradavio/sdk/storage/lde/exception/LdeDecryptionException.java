package com.bradavio.sdk.storage.lde.exception;

/**
 * Stored data could not be decrypted.
 */
public class LdeDecryptionException extends RuntimeException {
    public LdeDecryptionException(Exception cause) {
        super(cause);
    }
}
