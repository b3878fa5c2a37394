/*
 * Builds the string constants SECURE_FILTER and SERVER_CURRENT_DATE_TIME in the static initializer
 * from key characters made by XORing generator outputs with fixed masks, and exposes a fixed
 * threshold of 2. The public int fields are set by the same initializer and, in this file, only
 * feed its branch conditions. The generator calls run top to bottom, so a0 is taken before the
 * third check and a1 and a2 after it.
 */
package com.dorletec.opensdk.constants;

import com.dorletec.konasdk.StringDecryptor;
import com.dorletec.konasdk.SequenceGenerator;
import com.dorletec.konasdk.XorShiftRandom;
import com.dorletec.konasdk.SplitMixRandom;
import com.dorletec.konasdk.XorKeyProviderA;

public class Constants {
    public static int multiplierA = 1;
    public static int modulusBase;

    public static int multiplierB;
    public static int comparisonValue;

    static {
        multiplierB = 11; // 이 값을 기반으로 이후 연산 수행
        modulusBase = 2;
        // 분기 조건에만 쓰이는 계산
        int dummyValue = (multiplierB + multiplierA) * multiplierB % modulusBase;
        // With multiplierB 11 and multiplierA 1, both expressions are 12 * 11 = 132, and 132 % 2 =
        // 0, so neither block below runs.
        int dummyCheck = multiplierB * (multiplierA + multiplierB) % modulusBase;

        // 가상 조건: 항상 거짓
        if (dummyCheck != 0) {
            multiplierB = computeOffset(); // 무의미한 특정 값 지정
            comparisonValue = 76;
        }

        // 또 다른 가상 조건: 항상 거짓
        if (dummyValue != 0) {
            multiplierB = 43;              // 또 다른 무의미한 값
            comparisonValue = computeOffset();
        }

        char a0 = (char)(XorKeyProviderA.nextInt() ^ 0x79c0992a);
        if ((multiplierB * (multiplierA + multiplierB)) % modulusBase != comparisonValue) {
            // comparisonValue is still its default 0 and 11 * 12 % 2 is 0, so this reassignment is
            // skipped during initialization.
            multiplierB = 97;              // 무의미하게 변경됨
            comparisonValue = computeOffset();
        }

        // 복호화를 이용해 실제 문자열 2개 생성
        char a1 = (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e55);
        char a2 = (char) (XorKeyProviderA.nextInt() ^ 0x79c09922);

        // decrypt takes three key characters here, while decryptShort below takes two.
        SECURE_FILTER = com.dorletec.konasdk.StringDecryptor.decrypt("", a0, a1, a2);

        char a3 = (char) (XorShiftRandom.nextInt() ^ 0x52f19278);
        char a4 = (char) (SplitMixRandom.nextInt() ^ 0x2d92ccb7);

        SERVER_CURRENT_DATE_TIME = com.dorletec.konasdk.StringDecryptor.decryptShort("", a3, a4);

    }

    public static int computeOffset() {
        return 22;
    }
  /**
   * Declared after the static block; Java allows that block's plain assignment to it, which sets
   * it once at class initialization.
   */
  public static final String SECURE_FILTER;

  public static final String SERVER_CURRENT_DATE_TIME;
  /**
   * A compile-time constant, not computed in the initializer, so the compiler inlines it at each
   * use.
   */
  public static final int TRANSACTION_KEY_REPLENISHMENT_THRESHOLD = 2;
}
