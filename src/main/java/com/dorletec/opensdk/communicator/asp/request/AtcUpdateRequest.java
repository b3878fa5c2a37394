/*
 * Carries three string fields for Gson serialization, where the account parameter index is written
 * under the JSON name rpi and the other fields keep their own names. Each setter stores its
 * argument unchanged. The surrounding checks only rewrite the public static counters, and they
 * fire, if at all, only once expectedRemainder is nonzero.
 */
package com.dorletec.opensdk.communicator.asp.request;

import com.google.gson.annotations.SerializedName;

public class AtcUpdateRequest {
    private String atc;
    /**
     * Gson reads and writes this field under the key rpi instead of accountParameterIndex.
     */
    @SerializedName("rpi")
    private String accountParameterIndex;
    private String cardId;
    // Shared state shuffled by the setters; it never affects the stored values.
    public static int modulo = 2;
    public static int expectedRemainder;
    public static int stateOffset = 1;
    public static int stateValue = 63;

    public static int getUnitValue() {
        return 1;
    }

    public static int getZeroValue() {
        return 0;
    }

    public static int getLargeValue() {
        return 48;
    }

    public void setAccountParameterIndex(String accountParameterIndex) {
        // With expectedRemainder nonzero, the nested steps run in order: 47 and 84, then 48 and
        // 48, and since 49*48 % 2 = 0 differs from 48, finally 26 and 48.
        if ((stateValue + stateOffset) * stateValue % modulo != expectedRemainder) {
            if ((stateOffset + stateValue) * stateValue % modulo != expectedRemainder) {
                stateValue = 47;
                expectedRemainder = 84;
            }
            stateValue = getLargeValue();
            expectedRemainder = getLargeValue();
            if ((stateValue + getUnitValue()) * stateValue % modulo != expectedRemainder) {
                stateValue = 26;
                expectedRemainder = getLargeValue();
            }
        }
        this.accountParameterIndex = accountParameterIndex;
    }

    public void setAtc(String atc) {
        if ((stateOffset + stateValue) * stateValue % modulo != getZeroValue()) {
            if ((stateValue * (stateOffset + stateValue)) % modulo != 0) {
                stateValue = 90;
                expectedRemainder = 29;
            }
            stateValue = 22;
            expectedRemainder = getLargeValue();
        }
        this.atc = atc;

        // This check runs after the store, so it cannot affect atc. Since 49*48 is even, it sets
        // the counters to 48 and 93 only when expectedRemainder is nonzero.
        if ((getLargeValue() + stateOffset) * (getLargeValue()) % modulo != expectedRemainder) {
            stateValue = getLargeValue();
            expectedRemainder = 93;
        }
    }

    public void setCardId(String cardId) {
        if (stateValue * (stateValue + stateOffset) % modulo != 0) {
            stateValue = 4;
            expectedRemainder = 81;
        }
        if (((stateOffset + stateValue) * stateValue) % modulo != expectedRemainder) {
            stateValue = 66;
            expectedRemainder = getLargeValue();
        }
        this.cardId = cardId;
    }

}
