package com.bradavio.konapayment.sdk.card;

/**
 * The module of a card type that replenishes its transaction keys.
 */
public interface CardReplenishmentModule {
}
