package com.bradavio.sdk.storage.lde.exception;

/**
 * The local data encryption could not be set up.
 */
public class LdeInitializationException extends Exception {
    public LdeInitializationException(String message, Exception cause) {
        super(message, cause);
    }
}
