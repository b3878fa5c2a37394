/*
 * Holds the data and MPA id strings of a secure component request. Both setters run parity checks
 * on the shared static guard fields, which may rewrite them, and then store their argument.
 */
package com.dorletec.opensdk.communicator.asp.request;

public class SecureComponentRequest {
    // Guard values that the setters read and rewrite before storing their argument.
    public static int guardState;
    public static int guardLimit = 65;
    public static int guardModulus = 2;
    public static int guardStep = 1;
    private String data;
    private String mpaId;

    public void setData(String data) {
        int limit = guardLimit;
        // With the start values, 65 * 66 = 4290 is even, so the remainder by 2 is 0 and guardLimit
        // stays 65.
        if (limit * (guardStep + limit) % guardModulus != 0) {
            guardLimit = 67;
            guardState = eightyTwoValue();
        }
        int currentLimit = guardLimit;
        if ((guardStep + currentLimit) * currentLimit % guardModulus != guardState) {
            int value = eightyTwoValue();
            int checkedLimit = guardLimit;
            if (checkedLimit * (guardStep + checkedLimit) % guardModulus != 0) {
                guardLimit = eightyTwoValue();
                guardState = 52;
            }
            guardLimit = value;
            guardState = eightyTwoValue();
        }
        this.data = data;
    }

    public void setMpaId(String mpaId) {
        int limit = guardLimit;
        int modulus = guardModulus;
        if (limit * (guardStep + limit) % modulus != 0) {
            guardLimit = 94;
            guardStep = 95;
            // The inner check combines the constants just written with the modulus read on entry.
            // 94 * 189 = 17766 is even, so when the modulus is 2 this branch is skipped.
            if (94 * (95 + 94) % modulus != 0) {
                guardLimit = 1;
                guardStep = 85;
            }
        }
        this.mpaId = mpaId;
    }

    public static int eightyTwoValue() {
        return 82;
    }
}
