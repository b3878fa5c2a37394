package com.zenvatra.saib.core;

/** Error of the core engine. */
public class KWJSException extends Exception {
    public KWJSException(String message) {
        super(message);
    }
}
