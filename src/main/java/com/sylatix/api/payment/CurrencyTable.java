package com.sylatix.api.payment;

import java.util.Currency;

/**
 * Currency letter codes for the currency numbers that cards give in BCD (0x0410 for 410, KRW).
 */
public class CurrencyTable {
    private CurrencyTable() {
    }

    /** The ISO 4217 letter code of a BCD currency number, or "" when there is none. */
    public static String getCurrency(int bcdCurrencyCode) {
        if (bcdCurrencyCode < 0) {
            return "";
        }
        int number;
        try {
            number = Integer.parseInt(Integer.toHexString(bcdCurrencyCode));
        } catch (NumberFormatException e) {
            return "";
        }
        for (Currency currency : Currency.getAvailableCurrencies()) {
            if (currency.getNumericCode() == number) {
                return currency.getCurrencyCode();
            }
        }
        return "";
    }
}
