package com.dorletec.opensdk.open.enums;

/**
 * The kind of a card transaction told to the app.
 */
public enum TransactionType {
    AUTHORIZATION,
    REVERSAL
}
