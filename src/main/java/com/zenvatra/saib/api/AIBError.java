package com.zenvatra.saib.api;

/** Error of a key call (RSA key, mTransKey store) that needs no handling by the caller. */
public class AIBError extends RuntimeException {
    public AIBError(String message) {
        super(message);
    }
}
