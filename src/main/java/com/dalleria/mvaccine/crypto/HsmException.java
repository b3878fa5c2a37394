package com.dalleria.mvaccine.crypto;

/** Failure of the secure channel, the HSM exchange or a key or signature check. */
public class HsmException extends Exception {
    public HsmException(String message) {
        super(message);
    }
}
