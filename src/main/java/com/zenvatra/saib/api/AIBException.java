package com.zenvatra.saib.api;

/** Error of a scraping call that the caller is made to handle. */
public class AIBException extends Exception {
    public AIBException(String message) {
        super(message);
    }
}
