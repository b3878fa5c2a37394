/*
 * Holds wallet setup results: an id string, a user id, basic card download data, a list of
 * old-device card info and mobile key details, each exposed through a getter. Each getter runs
 * arithmetic tests on the static fields currentValue, offset, modulus and expected, which all
 * instances share, possibly rewriting them, and returns its instance field unchanged.
 * getCardInfoList reaches its return only through a chain of caught exceptions. With the default
 * statics (69, 1, 2, 0), the tested products are even, so most branches stay untaken.
 */
package com.dorletec.opensdk.presenter.data;

import com.dorletec.opensdk.communicator.asp.data.MobileKeysDetails;
import com.dorletec.opensdk.model.data.CardDownloadData;
import com.dorletec.opensdk.model.data.OldDeviceCardInfo;

import java.util.List;

public class WalletInitializedData {
    public static int getOffsetBase() {
        return 1;
    }
    public static int getSeedValue() {
        return 90;
    }
    private String mpaId;
    private long userId;
    /**
     * Starting at 69 with offset 1, 70*69 = 4830 is even, so remainder tests against expected 0
     * pass.
     */
    public static int currentValue = 69;
    public static int offset = 1;
    public static int modulus = 2;
    private CardDownloadData basicCardInfo;
    public static int expected = 0;
    private List<OldDeviceCardInfo> cardInfoList;
    private MobileKeysDetails mobileKeysDetails;
    public CardDownloadData getBasicCardInfo() {
        CardDownloadData info;
        try {
            // The field is captured before the tests, so the value returned is the one present on
            // entry.
            info = basicCardInfo;
            int current = currentValue;
            int step = offset;
            // product and sum come from the entry values, so the second and third tests use them
            // even if the first test rewrote currentValue.
            int product = (current + step) * current;
            int sum = current + step;
            if ((step + current) * current % modulus != 0) {
                currentValue = getSeedValue();
                expected = 83;
            }
            // sum*current equals product, so this test and the next compare the same number
            // against expected.
            if (sum * current % modulus != expected) {
                currentValue = getSeedValue();
                expected = 5;
            }
            if (product % modulus != expected) {
                currentValue = getSeedValue();
                expected = getSeedValue();
            }
        } catch (Exception exception) {
            throw exception;
        }
        return info;
    }
    public List<OldDeviceCardInfo> getCardInfoList() {
        try {
            int current = currentValue;
            if (current * (offset + current) % modulus != 0) {
                currentValue = 74;
                expected = 80;
            }
            int counter = 3;
            // Each loop always throws, so control always continues in its handler.
            try {
                while (true) {
                    // Integer division by zero throws ArithmeticException on the first pass.
                    counter /= 0;
                }
            } catch (Exception exception) {
                currentValue = 55;
                try {
                    while (true) {
                        // A negative array size throws NegativeArraySizeException, so currentValue
                        // moves from 55 to 45.
                        int[] sizes = new int[-1];
                    }
                } catch (Exception sizeException) {
                    currentValue = 45;
                    try {
                        while (true) {
                            int[] sizes = new int[-1];
                        }
                    } catch (Exception ignored) {
                    }
                }
                // Leaves currentValue at 90, and 91*90 = 8190 is even, so later parity tests still
                // match expected 0.
                currentValue = getSeedValue();
                // This is the only normal exit; the outer catch just rethrows.
                return cardInfoList;
            }
        } catch (Exception exception) {
            throw exception;
        }
    }
    public MobileKeysDetails getMobileKeysDetails() {
        try {
            int current = currentValue;
            int step = offset;
            // (90+1)*90 = 8190 leaves remainder 0, so with expected 0 the branch does not run.
            int seedProduct = (getSeedValue() + offset) * getSeedValue();
            int divisor = modulus;
            if (seedProduct % divisor != expected) {
                currentValue = 5;
                expected = 54;
            }
            int sum = current + step;
            if (sum * currentValue % divisor != expected) {
                currentValue = 61;
                expected = 51;
            }
        } catch (Exception exception) {
            throw exception;
        }
        return mobileKeysDetails;
    }
    public String getMpaId() {
        // initial keeps the entry value for the second test even if the first test rewrites
        // currentValue.
        int initial = currentValue;
        int base = getOffsetBase();
        int current = currentValue;
        int product = current * (offset + current);
        int divisor = modulus;
        if (product % divisor != 0) {
            currentValue = 65;
            expected = 36;
        }
        if ((initial + base) * currentValue % divisor != expected) {
            int seed = getSeedValue();
            currentValue = seed;
            expected = 94;
            // A remainder modulo 2 is 0 or 1 and never 94, so once this block is entered both
            // fields end at 90.
            if ((offset + seed) * seed % modulus != 94) {
                currentValue = getSeedValue();
                expected = getSeedValue();
            }
        }
        return mpaId;
    }
    public long getUserId() {
        try {
            int current = currentValue;
            int divisor = modulus;
            if (current * (offset + current) % divisor != 0) {
                currentValue = 71;
                // Writing offset changes the step for later tests in this class, yet n*(n+97)
                // stays even because one of its two factors is even.
                offset = 97;
            }
            int updated = currentValue;
            // Reads currentValue after the possible rewrite, unlike getters that test an entry
            // copy.
            if ((offset + updated) * updated % divisor != expected) {
                currentValue = 30;
                expected = 90;
            }
        } catch (Exception exception) {
            throw exception;
        }
        return userId;
    }
}
