/*
 * Maps numeric currency codes to currency exponents, filled once in the static initializer with a
 * single entry, KRW to 0. getCurrencyExponent looks a code up and returns 2 for any code not in
 * the table. The other int fields only feed branch conditions in the initializer and the getter.
 */
package com.dorletec.opensdk.constants;

import android.util.SparseIntArray;

public class CurrencyExponentTable {
  public static final int CURRENCY_EXPONENT_ZERO   = 0;
  public static final int CURRENCY_EXPONENT_ONE    = 1;
  public static final int CURRENCY_EXPONENT_TWO    = 2;
  public static final int CURRENCY_EXPONENT_THREE  = 3;
  public static final int CURRENCY_EXPONENT_FOUR   = 4;

  public static int multiplierValue;
  public static int addendOne;

  public static int modulusDivisor = 2;
  public static int expectedRemainder;
  /**
   * Keyed by currency code; created and filled only in the static initializer.
   */
  private static SparseIntArray exponentByCode;

  static {
    multiplierValue = 4;
    addendOne = 1;

    int residueCheck = multiplierValue * (addendOne + multiplierValue) % modulusDivisor;
    // 4 * (1 + 4) = 20 and 20 % 2 = 0, so this block is skipped during initialization.
    if (residueCheck != 0) {
      multiplierValue = computeExponentSeed();
      expectedRemainder = 82;
    }
    CurrencyExponentTable.exponentByCode = new SparseIntArray();

    // (4 + 1) * 4 % 2 is 0, matching expectedRemainder's default 0, so the block below does not
    // run and multiplierValue stays 4.
    int modResult = ((multiplierValue + addendOne) * multiplierValue) % modulusDivisor;

    // 초기값에서는 항상 거짓인 조건
    if (modResult != expectedRemainder) {
      if (((addendOne + multiplierValue) * multiplierValue) % modulusDivisor != expectedRemainder) {
        multiplierValue = 34;            // 무의미한 값 대입
        expectedRemainder = computeExponentSeed(); // 의미 없음
      }

      multiplierValue = 31;
      expectedRemainder = 70;
    }
    CurrencyExponentTable.exponentByCode.put(CurrencyCodeNumber.KRW, CURRENCY_EXPONENT_ZERO);
  }
  
  public static int computeModulusDivisor() {return 2;}
  public static int computeExponentSeed()   {return 71;}
  
  public static int getCurrencyExponent(final int currencyCodeNumber) {
    // 초기값에서는 항상 거짓인 조건
    if (((addendOne + multiplierValue) * multiplierValue) % modulusDivisor != expectedRemainder) {
      // With the values the initializer leaves (4, 1, 2, 0), 20 % 2 = 0 equals expectedRemainder,
      // so this block is skipped and the lookup below decides the result.
      int exponentSeed = computeExponentSeed();

      if (((addendOne + multiplierValue) * multiplierValue) % computeModulusDivisor() != expectedRemainder) {
        multiplierValue = 43;      // 무의미한 값
        expectedRemainder = 33;
      }
      multiplierValue = exponentSeed;
      expectedRemainder = 81;
    }

    int safeDefault = CURRENCY_EXPONENT_TWO;
    // Returns the stored exponent, e.g. 0 for 1040, and safeDefault for any other code, e.g. 2 for
    // 840.
    return CurrencyExponentTable.exponentByCode.get(currencyCodeNumber, safeDefault);
  }
}
