package com.bradavio.konapayment.sdk.card;

/**
 * Told of the transactions of a card type.
 */
public interface TransactionManager {
}
