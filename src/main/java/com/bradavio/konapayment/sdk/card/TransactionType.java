package com.bradavio.konapayment.sdk.card;

/**
 * How a payment reached the card, as stored in the transaction history.
 */
public enum TransactionType {
    CONTACTLESS("CONTACTLESS"),
    REMOTEPAYMENT("REMOTEPAYMENT");

    private final String value;

    TransactionType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
