/*
 * Supplies the KonaTransactionManager to use for a card and payment mode.
 */
package com.dorletec.opensdk.transaction;

public interface Wallet {
    KonaTransactionManager getTransactionManager(String cardID, boolean isRemotePay);
}
