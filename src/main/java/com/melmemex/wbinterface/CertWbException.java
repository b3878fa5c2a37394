package com.melmemex.wbinterface;

/** A white-box certificate operation that failed. */
public class CertWbException extends Exception {
    public CertWbException(String message) {
        super(message);
    }
}
