/*
 * Holds the prepaid AID prefix, built once in the static initializer by passing three key
 * characters, each a com.dorletec.konasdk generator output XORed with a fixed mask, to
 * StringDecryptor.decrypt.
 */
package com.dorletec.opensdk.constants;

import com.dorletec.konasdk.StringDecryptor;
import com.dorletec.konasdk.SequenceGenerator;
import com.dorletec.konasdk.XorShiftRandom;

public class AIDConstants {

    public static int checkValue = 96;
    public static int baseCounter = 1;
    public static int fallbackValue;
    public static int stepCounter = 2;

    public static final String KONA_PREPAY_AID_PREFIX;

    static {

        String prefixValue = com.dorletec.konasdk.StringDecryptor.decrypt("", (char)(XorShiftRandom.nextInt() ^ 0x52f1922e), (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e88), (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e74));

        // 초기값에서는 항상 거짓인 조건
        if (checkValue * (baseCounter + checkValue) % computeModulus() != 0) {
            // With checkValue 96 and baseCounter 1, 96 * 97 = 9312 is even, so its remainder mod
            // computeModulus() (2) is 0 and these assignments are skipped at class initialization.
            checkValue = computeCheckValue();
            fallbackValue = computeCheckValue(); // dummy branch
        }

        // The blank final must be set on every path through the initializer, and this one
        // assignment after the if covers both outcomes.
        KONA_PREPAY_AID_PREFIX = prefixValue;
    }
    public static int computeCheckValue() { return 99; }
    public static int computeModulus() { return 2; }
}
