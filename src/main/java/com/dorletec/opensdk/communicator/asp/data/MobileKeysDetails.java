/*
 * Holds a mobile key configuration string, its MAC string and two long time values, read through
 * getters and joined by toString. Each getter returns its field unchanged, but first runs checks
 * of the form x*(x+addend)%modulus against a residue and may reassign guardState and checkResidue.
 * With the initial addend 1 and modulus 2, every such product is even, so the tests pass and no
 * assignments run.
 */
package com.dorletec.opensdk.communicator.asp.data;

import com.dorletec.konasdk.StringDecryptor;
import com.dorletec.konasdk.XorKeyProviderA;
import com.dorletec.konasdk.XorKeyProviderB;
import com.dorletec.konasdk.XorShiftRandom;

public class MobileKeysDetails {
    // Shared counters that the accessors below update as a side effect.
    public static int addend = 1;
    public static int modulus = 2;
    /**
     * Defaults to 0, the residue the comparisons expect while addend and modulus keep their
     * initial values.
     */
    public static int checkResidue;
    public static int guardState = 27;

    private String mobileKeyConf;
    private String mobileKeyMAC;
    private long mobileKeysTimeToReplenish;
    private long mobileKeysGenerationTime;

    public MobileKeysDetails() {
    }

    public static int getOne() {
        return 1;
    }

    public static int getSeventyNine() {
        return 79;
    }

    public static int getTwo() {
        return 2;
    }

    public String getMobileKeyConf() {
        String mobileKeyConf = this.mobileKeyConf;
        int state = guardState;
        int step = addend;
        int mod = modulus;
        // With the initial values, 27*28 = 756 and 756 % 2 = 0, so the method returns here and
        // leaves the counters untouched.
        if (state * (state + step) % mod == 0) {
            return mobileKeyConf;
        }
        // Reached only when the test above fails; the final assignment of 65 overrides the one in
        // the nested branch, so checkResidue ends at 65 either way.
        guardState = 12;
        if ((step + 12) * 12 % mod != checkResidue) {
            guardState = getSeventyNine();
            checkResidue = getSeventyNine();
        }
        checkResidue = 65;
        return mobileKeyConf;
    }

    public String getMobileKeyMAC() {
        return mobileKeyMAC;
    }

    public long getMobileKeysTimeToReplenish() {
        int state = guardState;
        if (state * (addend + state) % modulus != 0) {
            guardState = getSeventyNine();
            checkResidue = 70;
        }
        long mobileKeysTimeToReplenish = this.mobileKeysTimeToReplenish;
        int current = guardState;
        int step = addend;
        int mod = modulus;
        int residue = checkResidue;
        // The nested test is the same expression with its operands swapped, so the inner branch
        // runs whenever the outer one does; both end with guardState and checkResidue at 79.
        if ((current + step) * current % mod != residue) {
            if ((step + current) * current % mod != residue) {
                guardState = 45;
                checkResidue = 79;
            }
            guardState = getSeventyNine();
            checkResidue = getSeventyNine();
        }
        return mobileKeysTimeToReplenish;
    }

    public long getMobileKeysGenerationTime() {
        // (79+1)*79 = 6320, which is even, so with modulus 2 and checkResidue 0 this branch is
        // skipped.
        int product = (getSeventyNine() + addend) * getSeventyNine();
        int mod = modulus;
        if (product % mod != checkResidue) {
            guardState = 62;
            checkResidue = 30;
        }
        long mobileKeysGenerationTime = this.mobileKeysGenerationTime;
        int state = guardState;
        if ((addend + state) * state % mod != checkResidue) {
            guardState = getSeventyNine();
            checkResidue = getSeventyNine();
            int next = getSeventyNine();
            if (next * (addend + next) % modulus != 0) {
                guardState = getSeventyNine();
                checkResidue = getSeventyNine();
            }
        }
        return mobileKeysGenerationTime;
    }

    @Override public String toString() {
        // Each fragment's key characters are provider results XORed with a constant, evaluated
        // left to right; the fields are appended as they are, so a null string field prints as
        // null.
        StringBuilder builder = new StringBuilder()
                .append(StringDecryptor.decryptTriple("",
                        (char) (XorKeyProviderA.nextInt() ^ 0x79c09926),
                        (char) (XorKeyProviderB.nextInt() ^ 0x2d92cc80),
                        (char) (XorKeyProviderB.nextInt() ^ 0x2d92ccb1)))
                .append(this.mobileKeyConf)
                .append('\'');
        if ((guardState + getOne()) * guardState % modulus != checkResidue) {
            guardState = getSeventyNine();
            checkResidue = 93;
        }
        builder.append(StringDecryptor.decryptTriple("",
                        (char) (XorShiftRandom.nextInt() ^ 0x52f192c2),
                        (char) (XorKeyProviderA.nextInt() ^ 0x79c0998b),
                        (char) (XorKeyProviderA.nextInt() ^ 0x79c09927)))
                .append(this.mobileKeyMAC)
                .append('\'');
        char firstKey = (char) (XorShiftRandom.nextInt() ^ 0x52f19200);
        int secondKey = XorKeyProviderA.nextInt();
        int state = guardState;
        // Like the other guards, this only reassigns counters and does not change the text being
        // built.
        if (state * (addend + state) % getTwo() != 0) {
            guardState = 74;
            checkResidue = 9;
        }
        return builder.append(StringDecryptor.decryptPair("", firstKey, (char) (secondKey ^ 0x79c09922)))
                .append(this.mobileKeysTimeToReplenish)
                .append(StringDecryptor.decryptPair("",
                        (char) (XorShiftRandom.nextInt() ^ 0x52f192ce),
                        (char) (XorShiftRandom.nextInt() ^ 0x52f19260)))
                .append(this.mobileKeysGenerationTime)
                .append('}')
                .toString();
    }
}
