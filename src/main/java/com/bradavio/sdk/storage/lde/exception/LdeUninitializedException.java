package com.bradavio.sdk.storage.lde.exception;

/**
 * Data was encrypted or decrypted before the local data encryption was set up.
 */
public class LdeUninitializedException extends RuntimeException {
    public LdeUninitializedException(String message) {
        super(message);
    }
}
