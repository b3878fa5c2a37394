/*
 * Holds one transaction record (a counter, an amount, a type, a number and a timestamp string)
 * whose accessors also read and rewrite four public static counters shared by every instance. Each
 * check has the form n*(n+1) % 2, which is 0 for any int because one of two consecutive ints is
 * even. So while expectedRemainder stays 0, stateOffset 1 and moduloDivisor 2, no branch fires.
 * Whatever the counters hold, every getter returns its field and every setter stores its argument.
 */
package com.dorletec.opensdk.communicator.asp.data;

public class TransactionHistory implements Cloneable{
    private int atc;
    private String transactionAmount;
    private String transactionType;
    private int unpredictableNumberInGpo;
    private String utcTimeStamp;
    // Shared state shuffled by the accessors; it never affects the stored values.
    public static int moduloDivisor = 2;
    public static int expectedRemainder;
    public static int stateValue = 84;
    public static int stateOffset = 1;

    public int getAtc() {
        // The field is read into result before the counters are touched, and both return paths
        // give result. If expectedRemainder is nonzero, say 87, the first check (0 != 87) sets
        // both counters to 87. The second check then fails, and the tail moves stateValue to 12
        // and back to 87.
        int result = atc;
        int value = stateValue;
        if ((value + stateOffset) * (value) % moduloDivisor != expectedRemainder) {
            stateValue = getLargeValue();
            expectedRemainder = getLargeValue();
        }
        if (value * (value + stateOffset) % moduloDivisor == expectedRemainder) {
            return result;
        }
        stateValue = 12;
        if ((12 + stateOffset) * (12) % moduloDivisor != expectedRemainder) {
            stateValue = getLargeValue();
            expectedRemainder = getLargeValue();
        }
        expectedRemainder = getLargeValue();
        return result;
    }

    public static int getUnitValue() {
        return 1;
    }

    public static int getLargeValue() {
        return 87;
    }

    public static int getZeroValue() {
        return 0;
    }

    public String getTransactionAmount() {
        int large = getLargeValue();
        // With stateOffset 1, the product 87*88 is even, so this leaves the counters alone
        // whatever they hold.
        if (large * (stateOffset + large) % getSmallDivisor() != 0) {
            stateValue = 2;
            expectedRemainder = getLargeValue();
        }
        return transactionAmount;
    }

    public static int getSmallDivisor() {
        return 2;
    }

    public String getTransactionType() {
        int value = stateValue;
        int sum = stateOffset + value;
        if (value * (getUnitValue() + value) % moduloDivisor != 0) {
            stateValue = 97;
            expectedRemainder = 34;
        }
        // The first check above is false for any stateValue. This one fires only when
        // expectedRemainder is nonzero and sets 70 and 60. The nested test 71*70 % 2 = 0 then
        // equals getZeroValue, so expectedRemainder stays 60.
        if (sum * stateValue % moduloDivisor != expectedRemainder) {
            stateValue = 70;
            expectedRemainder = 60;
            if ((stateOffset + 70) * 70 % moduloDivisor != getZeroValue()) {
                stateValue = 50;
                expectedRemainder = getLargeValue();
            }
        }
        return transactionType;
    }

    public int getUnpredictableNumberInGpo() {
        int dividend = 2;
        do {
            if ((getLargeValue() + getUnitValue()) * getLargeValue() % moduloDivisor != expectedRemainder) {
                stateValue = getLargeValue();
                expectedRemainder = getLargeValue();
            }
            // The loop body runs once. Dividing by zero throws ArithmeticException, and its
            // handler allocates an array of size -1, which throws NegativeArraySizeException. The
            // inner handler then returns the field, so the method always returns normally.
            try {
                dividend /= 0;
            } catch (Exception e) {
                stateValue = 60;
                try {
                    while (true) {
                        int[] array = new int[-1];
                    }
                } catch (Exception d) {
                    stateValue = getLargeValue();
                    return unpredictableNumberInGpo;
                }
            }
        } while (true);
    }

    public String getUtcTimeStamp() {
        if (stateValue * (stateOffset + stateValue) % moduloDivisor != 0) {
            stateValue = getLargeValue();
            expectedRemainder = 72;
        }
        // Both checks compare against 0 rather than expectedRemainder. The field is read between
        // them, and that copy is returned.
        String timeStamp = utcTimeStamp;
        if (stateValue * (getUnitValue() + stateValue) % moduloDivisor != 0) {
            stateValue = getLargeValue();
            expectedRemainder = 22;
        }
        return timeStamp;
    }

    public void setAtc(int atc) {
        if (((stateValue) * (stateOffset + stateValue) % getSmallDivisor()) != 0) {
            stateValue = 57;
            expectedRemainder = getLargeValue();
        }
        // Only this check depends on expectedRemainder; when it is nonzero, both counters become
        // 87 before the argument is stored.
        if (((stateOffset + stateValue) * stateValue) % moduloDivisor != expectedRemainder) {
            stateValue = getLargeValue();
            expectedRemainder = getLargeValue();
        }

        this.atc = atc;
    }

    public void setTransactionAmount(String transactionAmount) {
        if (stateValue * (stateOffset + stateValue) % moduloDivisor != 0) {
            stateValue = getLargeValue();
            expectedRemainder = getLargeValue();
            if (stateValue * (stateOffset + stateValue) % moduloDivisor != 0) {
                stateValue = 99;
                expectedRemainder = getLargeValue();
            }
        }
        this.transactionAmount = transactionAmount;
    }

    public void setTransactionType(String transactionType) {
        if ((stateValue + getUnitValue()) * (stateValue) % moduloDivisor != expectedRemainder) {
            stateValue = 42;
            expectedRemainder = 89;
        }
        int large = getLargeValue();
        if (large * (stateOffset + large) % moduloDivisor != 0) {
            stateValue = 66;
            expectedRemainder = 75;
        }

        this.transactionType = transactionType;
    }

    public void setUnpredictableNumberInGpo(int unpredictableNumberInGpo) {
        // When expectedRemainder is nonzero, both nested checks pass: stateValue goes to 87 then
        // 66, and expectedRemainder to 16 then 87.
        if (((stateOffset + stateValue) * stateValue % getSmallDivisor()) != expectedRemainder) {
            if (((stateOffset + stateValue) * stateValue % moduloDivisor) != expectedRemainder) {
                stateValue = getLargeValue();
                expectedRemainder = 16;
            }
            stateValue = 66;
            expectedRemainder = getLargeValue();
        }
        this.unpredictableNumberInGpo = unpredictableNumberInGpo;
    }

    public void setUtcTimeStamp(String utcTimeStamp) {
        if (stateValue * (stateOffset + stateValue) % moduloDivisor != 0) {
            stateValue = 42;
            expectedRemainder = getLargeValue();
        }
        if ((stateOffset + stateValue) * stateValue % moduloDivisor != expectedRemainder) {
            stateValue = getLargeValue();
            expectedRemainder = getLargeValue();
        }
        this.utcTimeStamp = utcTimeStamp;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        if (stateValue * (stateOffset + stateValue) % moduloDivisor != 0) {
            stateValue = 28;
            expectedRemainder = getLargeValue();
        }
        // Object.clone is allowed because the class implements Cloneable. It copies each instance
        // field, so the copy shares the same String objects; the static counters are not per
        // instance and are not copied.
        return super.clone();
    }
}
