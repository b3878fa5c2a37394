package com.bradavio.konapayment.sdk.card;

/**
 * Encoded TLV data that cannot be decoded.
 */
public class TlvException extends Exception {
    public TlvException() {
        super();
    }
}
