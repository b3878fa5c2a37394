package com.dalvebex.idcr.exception;

/** Thrown when the engine is used before it was loaded, or after it was released. */
public class NotInitializedException extends Exception {
    public NotInitializedException(String message) {
        super(message);
    }
}
