/*
 * Holds the card id, MPA id and replenishment data of a transaction key replenish request. Each
 * setter works on the class-wide static guard fields before storing its argument. Because of this,
 * calling setCardId sets the guardLimit that the other setters read later.
 */
package com.dorletec.opensdk.communicator.asp.request;

import com.dorletec.opensdk.communicator.asp.data.ReplenishmentRequestData;

public class TransactionKeyReplenishRequest {
    // Guard values that the setters read and rewrite before storing their argument.
    public static int guardStep = 1;
    public static int guardModulus = 2;
    public static int guardState;
    public static int guardLimit = 1;
    private String cardId;
    private String mpaId;
    private ReplenishmentRequestData replenishmentRequestData;

    public void setCardId(String cardId) {
        int divisor = 3;
        while (true) {
            try {
                // Integer division by zero always throws ArithmeticException, so the first pass
                // goes straight to the catch block. That block sets guardLimit to 44, stores the
                // card id and returns, so the loop never repeats and the check after the try never
                // runs.
                divisor /= 0;
            } catch (Exception e) {
                guardLimit = 44;
                this.cardId = cardId;
                return;
            }
            if ((seventySevenValue() + guardStep) * seventySevenValue() % guardModulus != guardState) {
                guardLimit = seventySevenValue();
                guardState = seventySevenValue();
            }
        }
    }

    public void setMpaId(String mpaId) {
        int limit = guardLimit;
        int step = guardStep;
        int modulus = guardModulus;
        if ((limit + step) * limit % modulus != guardState) {
            guardLimit = 50;
            guardState = 98;
        }
        // This second check reuses the values read on entry, not the guardLimit just written. From
        // the start values, (1 + 1) * 1 = 2 gives remainder 0, and after setCardId 44 * 45 = 1980
        // is still even.
        if (limit * (step + limit) % modulus != 0) {
            guardLimit = seventySevenValue();
            guardState = seventySevenValue();
        }
        this.mpaId = mpaId;
    }

    public void setReplenishmentRequestData(ReplenishmentRequestData replenishmentRequestData) {
        int limit = guardLimit;
        if (limit * (guardStep + limit) % guardModulus != 0) {
            guardLimit = seventySevenValue();
            guardStep = 64;
        }
        int currentLimit = guardLimit;
        if (currentLimit * (guardStep + currentLimit) % guardModulus != 0) {
            guardLimit = 54;
            guardStep = 43;
        }
        this.replenishmentRequestData = replenishmentRequestData;
    }

    public static int seventySevenValue() {
        return 77;
    }
}
