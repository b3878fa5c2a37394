package com.dalleria.crypto;

/** A connection to the relay server that cannot be opened or closed. */
public class KSNetException extends Exception {
    public KSNetException(String message, Throwable cause) {
        super(message, cause);
    }
}
