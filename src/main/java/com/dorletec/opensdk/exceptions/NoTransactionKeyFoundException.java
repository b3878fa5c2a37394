/*
 * Checked exception that keeps the card identifier it was built with, which handlers read back
 * through getCardId.
 */
package com.dorletec.opensdk.exceptions;

public class NoTransactionKeyFoundException extends Exception {

    private String cardId;
    /**
     * No message goes to the superclass, so getMessage returns null and the card id is reachable
     * only through getCardId.
     */
    public NoTransactionKeyFoundException(String cardId) {
        this.cardId = cardId;
    }

    public static int two() { return 2; }

    public static int eighty() { return 80; }

    public static int one() { return 1; }

    public static int zero() { return 0; }

    public String getCardId() {
        return this.cardId;
    }
}
