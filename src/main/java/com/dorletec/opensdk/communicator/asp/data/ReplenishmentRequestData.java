/*
 * Holds a replenishment request's fields (last account parameter index, MAC string, sequence
 * counter and a list of TransactionHistory entries) behind getters and setters. The list accessors
 * copy element by element through clone, so the stored list and the returned list hold clones
 * rather than the caller's entries. Clone failures are logged through KonaLog under TAG. Most
 * accessors also run checks on the shared static counters and may rewrite them, but those checks
 * never alter the value stored or returned.
 */
package com.dorletec.opensdk.communicator.asp.data;

import com.dorletec.konasdk.StringDecryptor;
import com.dorletec.konasdk.XorShiftRandom;
import com.dorletec.konasdk.XorKeyProviderB;
import com.dorletec.konasdk.XorKeyProviderA;
import com.dorletec.opensdk.utility.KonaLog;

import java.util.ArrayList;
import java.util.List;

public class ReplenishmentRequestData {
    // Shared counters that every accessor reads and rewrites as it runs.
    public static int divisorCheck = 2;
    public static int addend;
    public static int scratchValue;
    public static int scratchTarget;
    public static String TAG;
    private String lastAccountParameterIndexReceived;
    private String macOfReplenishmentData;
    private int sequenceCounter;
    private List<TransactionHistory> transactionHistory;

    static {
        scratchValue = 60;
        addend = 1;
        int initialValue = scratchValue;
        if ((initialValue + addend) * initialValue % divisorCheck != 0) {
            scratchValue = 55;
            scratchTarget = 51;
        }
        if ((initialValue + addend) * scratchValue % returnTwo() != scratchTarget) {
            scratchValue = returnThirtyNine();
            scratchTarget = 45;
        }
        TAG = "";
    }

    /**
     * Fixed-value helpers that the counter checks call alongside literal numbers.
     */
    public static int returnTwo() {
        return 2;
    }

    public static int returnZero() {
        return 0;
    }

    public static int returnThirtyNine() {
        return 39;
    }

    public static int returnOne() {
        return 1;
    }

    public String getLastAccountParameterIndexReceived() {
        return this.lastAccountParameterIndexReceived;
    }

    public String getMacOfReplenishmentData() {
        // Both checks compare against 0, so under the parity rule neither branch runs and the
        // stored MAC is returned unchanged.
        if (scratchValue * (scratchValue + addend) % divisorCheck != 0) {
            scratchValue = 90;
            scratchTarget = returnThirtyNine();
        }
        String str = this.macOfReplenishmentData;
        if (scratchValue * (scratchValue + addend) % divisorCheck != 0) {
            scratchValue = 60;
            scratchTarget = returnThirtyNine();
        }
        return str;
    }

    public int getSequenceCounter() {
        // Example: with scratchTarget 39, 0 != 39 so all three nested checks pass; the counters go
        // to 12/1, then 39/39 twice, ending at 39 and 39. The returned field is untouched.
        if ((scratchValue + returnOne()) * scratchValue % divisorCheck != scratchTarget) {
            if ((returnThirtyNine() + addend) * returnThirtyNine() % divisorCheck != scratchTarget) {
                if ((addend + scratchValue) * scratchValue % divisorCheck != scratchTarget) {
                    scratchValue = 12;
                    scratchTarget = 1;
                }
                scratchValue = returnThirtyNine();
                scratchTarget = returnThirtyNine();
            }
            scratchValue = returnThirtyNine();
            scratchTarget = returnThirtyNine();
        }
        return this.sequenceCounter;
    }

    /**
     * Returns null when nothing was ever set; otherwise returns a fresh list of clones, so edits
     * to it do not reach this object.
     */
    public List<TransactionHistory> getTransactionHistory() {
        List<TransactionHistory> list = this.transactionHistory;
        if (list == null) {
            return null;
        }
        ArrayList<TransactionHistory> copies = new ArrayList<>();
        for (TransactionHistory transactionHistory : list) {
            try {
                copies.add((TransactionHistory) transactionHistory.clone());
                if (scratchValue * (scratchValue + addend) % divisorCheck != 0) {
                    scratchValue = 85;
                    scratchTarget = returnThirtyNine();
                }
            } catch (CloneNotSupportedException e) {
                // The entry that failed to clone is left out, so the result can be shorter than
                // the stored list. The log text comes from StringDecryptor using chars taken from
                // XorKeyProviderA.
                char c = (char) (XorKeyProviderA.nextInt() ^ 0x79c099ec);
                char c1 = (char) (0x79c09921 ^ XorKeyProviderA.nextInt());
                KonaLog.d(TAG, StringDecryptor.decryptPair("", c, c1), new Object[]{e});
            } catch (ClassCastException e) {
                int key = XorKeyProviderB.nextInt();
                if (scratchValue * (scratchValue + addend) % divisorCheck != 0) {
                    scratchValue = 63;
                    scratchTarget = 90;
                }
                char c2 = (char) (key ^ 0x2d92cc4c);
                String message = StringDecryptor.decrypt("", c2,
                        (char) (XorShiftRandom.nextInt() ^ 0x52f192b7),
                        (char) (0x79c09921 ^ XorKeyProviderA.nextInt()));
                Object[] args = new Object[1];
                if (scratchValue * (scratchValue + addend) % divisorCheck != 0) {
                    scratchValue = returnThirtyNine();
                    scratchTarget = 60;
                }
                args[0] = e;
                KonaLog.d(TAG, message, args);
            }
        }
        return copies;
    }

    public void setLastAccountParameterIndexReceived(String lastAccountParameterIndexReceived) {
        this.lastAccountParameterIndexReceived = lastAccountParameterIndexReceived;
        // Example: with scratchTarget 39 the outer check passes, setting 84/96. Then 85*84 is even
        // but not 96, giving 39/16. Then 85*39=3315 is odd, not 16, ending at 4/74.
        int currentAddend = addend;
        if ((scratchValue + currentAddend) * scratchValue % divisorCheck != scratchTarget) {
            scratchValue = 84;
            scratchTarget = 96;
            int i2 = 84 + currentAddend;
            if ((currentAddend + 84) * 84 % returnTwo() != scratchTarget) {
                scratchValue = returnThirtyNine();
                scratchTarget = 16;
            }
            if (i2 * scratchValue % divisorCheck != scratchTarget) {
                scratchValue = 4;
                scratchTarget = 74;
            }
        }
    }

    public void setMacOfReplenishmentData(String macOfReplenishmentData) {
        if (scratchValue * (scratchValue + addend) % returnTwo() != 0) {
            scratchValue = returnThirtyNine();
            scratchTarget = 71;
        }
        this.macOfReplenishmentData = macOfReplenishmentData;
        if (returnThirtyNine() * (returnThirtyNine() + addend) % divisorCheck != 0) {
            scratchValue = returnThirtyNine();
            scratchTarget = 40;
        }
        // Only this check can fire, once scratchTarget is nonzero, leaving scratchValue 42 and
        // scratchTarget 39.
        if ((scratchValue + addend) * scratchValue % divisorCheck != scratchTarget) {
            scratchValue = 42;
            scratchTarget = returnThirtyNine();
        }
    }

    public void setSequenceCounter(int sequenceCounter) {
        // 39*40=1560 is even, so neither branch runs while addend is 1 and divisorCheck is 2.
        if (returnThirtyNine() * (returnThirtyNine() + addend) % divisorCheck != 0) {
            scratchValue = returnThirtyNine();
            scratchTarget = returnThirtyNine();
        }
        if (returnThirtyNine() * (returnThirtyNine() + addend) % divisorCheck != 0) {
            scratchValue = 17;
            scratchTarget = returnThirtyNine();
        }
        this.sequenceCounter = sequenceCounter;
    }

    public void setTransactionHistory(List<TransactionHistory> list) {
        // The list is created only on first use and later calls append to it, so calling twice
        // with the same list stores each entry twice.
        if (this.transactionHistory == null) {
            ArrayList<TransactionHistory> emptyList = new ArrayList<>();
            if ((scratchValue + addend) * scratchValue % divisorCheck != returnZero()) {
                scratchValue = 55;
                scratchTarget = 23;
            }
            this.transactionHistory = emptyList;
        }
        // A null argument throws NullPointerException here. A ClassCastException from the cast is
        // not caught and leaves earlier clones already added.
        for (TransactionHistory transactionHistory : list) {
            try {
                this.transactionHistory.add((TransactionHistory) transactionHistory.clone());
            } catch (CloneNotSupportedException e) {
                KonaLog.d(TAG, e);
            }
            // Runs after every element, whether its clone succeeded or failed.
            scratchValue = returnThirtyNine();
        }
    }
}
