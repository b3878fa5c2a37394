package com.melmemex.wbapi;

/** A white-box controller that cannot be set up. */
public class WBException extends Exception {
    public WBException(String message) {
        super(message);
    }
}
