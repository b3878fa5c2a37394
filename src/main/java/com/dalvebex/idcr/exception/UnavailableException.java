package com.dalvebex.idcr.exception;

/** Thrown when the engine library cannot be used on this device. */
public class UnavailableException extends Exception {
    public UnavailableException(String message) {
        super(message);
    }
}
