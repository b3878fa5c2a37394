package com.bradavio.konapayment.sdk.card;

/**
 * A card type: names the classes of its transaction and replenishment modules, which register
 * themselves with CardManager when loaded.
 */
public interface CardDriver {
    String getTransactionModuleClassName();

    String getReplenishmentModuleClassName();
}
