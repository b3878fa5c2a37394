package com.bradavio.konapayment.sdk.card;

/**
 * The transaction data of a payment could not be built.
 */
public class TxDataGenerationException extends Exception {
    public TxDataGenerationException(String message, Exception cause) {
        super(message, cause);
    }
}
