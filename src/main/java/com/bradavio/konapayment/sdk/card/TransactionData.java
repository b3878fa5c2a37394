package com.bradavio.konapayment.sdk.card;

/**
 * The data that a transaction starts with.
 */
public interface TransactionData {
}
