package com.bradavio.sdk.storage.lde.exception;

/**
 * An argument that the local data encryption cannot use.
 */
public class InvalidArgumentException extends RuntimeException {
    public InvalidArgumentException(String message) {
        super(message);
    }
}
