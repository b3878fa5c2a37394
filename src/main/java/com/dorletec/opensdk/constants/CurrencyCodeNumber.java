/*
 * Numeric currency code for KRW, used as the lookup key in CurrencyExponentTable.
 */
package com.dorletec.opensdk.constants;

public class CurrencyCodeNumber {
  public static final int KRW                        = 1040;
}
