/*
 * Builds four string constants in one static initializer, each through StringDecryptor.decrypt or
 * decryptShort fed key characters that XOR a generator output with a fixed mask. The generator
 * calls run in a fixed order through the block, interleaved with checks on the public int fields
 * that only steer branches.
 */
package com.dorletec.opensdk.constants;

import com.dorletec.konasdk.StringDecryptor;
import com.dorletec.konasdk.SequenceGenerator;
import com.dorletec.konasdk.XorKeyProviderA;
import com.dorletec.konasdk.XorShiftRandom;
import com.dorletec.konasdk.SplitMixRandom;

public class Tags {
    public static final String AID_LIST;
    public final static String US_COMMON_DEBIT_AID;
    public final static String US_PRODUCT;
    public final static String APPLICATION_LABEL_LIST;

    public static int moduloDivisor = 2;
    public static int offsetOne = 1;
    public static int expectedResidue;
    public static int stepCounter = 64;

    public static int computeTagSeed() { return 26; }

    static {
        char x0 = (char) (XorShiftRandom.nextInt() ^ 0x52f19260);
        char x1 = (char) (SplitMixRandom.nextInt() ^ 0x2d92ccb1);
        AID_LIST = com.dorletec.konasdk.StringDecryptor.decryptShort("", x0, x1);

        // --- Fake logic blocks for confusion ---
        int fake1 = SplitMixRandom.nextInt() ^ 0x2d92cc82;
        // stepCounter 64 gives 64 * 65 = 4160, and 4160 % 2 = 0 equals expectedResidue's default
        // 0, so this block does not run.
        if (stepCounter * (offsetOne + stepCounter) % moduloDivisor != expectedResidue) {
            stepCounter = computeTagSeed();
            expectedResidue = computeTagSeed();
        }

        // fake1, taken from SplitMixRandom before the check, becomes the first key character for
        // APPLICATION_LABEL_LIST.
        char x2 = (char) (fake1);
        char x3 = (char) (SplitMixRandom.nextInt() ^ 0x2d92ccb6);

        APPLICATION_LABEL_LIST = StringDecryptor.decrypt("", x2, x3, (char) (XorShiftRandom.nextInt() ^ 0x52f1926f));

        // --- Additional confusion conditions ---
        int fake2 = SequenceGenerator.getCachedValue() ^ 0x99b38efc;
        // Same values as the earlier check, so this is again false; if entered, the nested test
        // would also fail, since stepCounter 26 gives 26 * 27 = 702, which is even.
        if (stepCounter * (offsetOne + stepCounter) % moduloDivisor != expectedResidue) {
            stepCounter = computeTagSeed();
            expectedResidue = 67;

            if (stepCounter * (offsetOne + stepCounter) % moduloDivisor != 0) {
                stepCounter = 41;
                expectedResidue = 27;
            }
        }

        // fake2 was read from SequenceGenerator before the check and supplies the first key
        // character here.
        US_PRODUCT = StringDecryptor.decryptShort("", (char) fake2, (char) (SplitMixRandom.nextInt() ^ 0x2d92ccb4));
        char x4 = (char) (SplitMixRandom.nextInt() ^ 0x2d92ccd7);
        char x5 = (char)(XorKeyProviderA.nextInt() ^ 0x79c09920);
        // x5 is already a char, so the second cast leaves it unchanged.
        US_COMMON_DEBIT_AID = com.dorletec.konasdk.StringDecryptor.decryptShort("", x4, (char) (x5));
    }
}
