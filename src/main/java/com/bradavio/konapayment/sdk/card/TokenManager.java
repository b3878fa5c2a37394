package com.bradavio.konapayment.sdk.card;

/**
 * Keeps the payment tokens of a card type.
 */
public interface TokenManager {
}
