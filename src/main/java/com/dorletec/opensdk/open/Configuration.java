/*
 * Provides ACTION_PUSH_MESSAGE, a string that the static initializer builds by passing an encoded
 * literal and two key characters to StringDecryptor.decrypt. Each key is a helper's int result
 * XORed with a fixed constant and cast to char.
 */
package com.dorletec.opensdk.open;

import com.dorletec.konasdk.StringDecryptor;
import com.dorletec.konasdk.XorKeyProviderB;
import com.dorletec.konasdk.XorShiftRandom;

public class Configuration {

    public static String ACTION_PUSH_MESSAGE;

    public static int scratchValue;
    public static int stepOne;
    public static int retryLimit;
    public static int checkValue;

    static {
        scratchValue = 87;
        stepOne = 1;
        retryLimit = 2;

        String payload = StringDecryptor.decrypt("_ddXk]e)ekrdnu0dgyovv7KN`V]]oagf\\tc\\kl[ba", (char) (XorShiftRandom.nextInt() ^ 0x2d92cc43), (char) (XorKeyProviderB.getKey() ^ 0x52f1926a));
        int marker1 = scratchValue;
        int marker2 = stepOne;
        int marker3 = marker2 + marker1;
        int marker4 = marker1 * marker3;

        // With the starting values, marker4 is 87 * 88 = 7656, and both guards are 7656 % 2 = 0.
        // checkValue still holds its default 0, so neither branch runs and scratchValue stays 87.
        int guard1 = marker4 % retryLimit;
        int guard2 = marker1 * (marker2 + marker1) % retryLimit;
        if (0 != guard2) {
            scratchValue = getNinetySix();
            checkValue = getNinetySix();
        }
        if (guard1 != checkValue) {
            int marker5 = scratchValue * (stepOne + scratchValue) % retryLimit;
            if (0 != marker5) {
                scratchValue = 79;
                checkValue = getNinetySix();
            }
            scratchValue=getNinetySix();
            checkValue=17;
        }

        ACTION_PUSH_MESSAGE = payload;
    }

    public static int getNinetySix() {
        return 96;
    }
}
