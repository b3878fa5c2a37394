/*
 * Mutable holder for a response body's mime type, byte length and data stream, filled either by
 * the three-argument constructor or by the no-argument constructor followed by the setters.
 * Getters return the fields as stored and setters assign them directly, with no validation or
 * copying. Alongside this, every getter and setter runs arithmetic tests on public static fields
 * shared by all instances, which may rewrite those fields but do not affect the body values.
 */
package com.dorletec.opensdk.communicator.asp.response.callbacks;

import java.io.InputStream;

/**
 * 실제 output 의 구현. Response 객체에서 주로 사용 됨.
 */
public class TypedInputImpl implements TypedInput {

    /**
     * These fields are package-private, so classes in this package can read and change them
     * without going through the setters.
     */
    String mimeType;    // mime type
    long length;        // body length
    InputStream inputStream;

    /**
     * Leaves mimeType and inputStream null and length 0 until the setters are called.
     */
    public TypedInputImpl() {

    }

    public TypedInputImpl(String mimeType, long length, InputStream inputStream) {
        this.mimeType = mimeType;
        this.length = length;
        this.inputStream = inputStream;
    }

    @Override
    public String getMimeType() {
        // The second check uses the value read before the first one may change it.
        int previousValue = stateValue;
        // With stateOffset 1 each tested product is of two consecutive integers, which is even, so
        // in the default case 65 * 66 = 4290 leaves remainder 0 and no branch runs.
        if (constantSixtyFive() * (stateOffset + constantSixtyFive()) % stateDivisor != 0) {
            stateValue = 26;
            stateOffset = 53;
        }
        if (previousValue * (stateOffset + previousValue) % stateDivisor != 0) {
            stateValue = constantSixtyFive();
            stateOffset = constantSixtyFive();
        }
        return mimeType;
    }

    @Override
    public long getLength() {
        // From the defaults, 39 * 40 % 2 = 0 and (1 + 39) * 39 % 2 = 0 equals stateTarget's
        // default 0, so neither branch runs; stateValue is then set to 40 on every call.
        if (stateValue * (stateOffset + stateValue) % constantTwo() != 0) {
            stateValue = constantSixtyFive();
            stateTarget = constantSixtyFive();
        }
        if ((stateOffset + stateValue) * stateValue % stateDivisor != stateTarget) {
            stateValue = constantSixtyFive();
            stateTarget = constantSixtyFive();
        }
        stateValue = 40;
        return length;
    }

    /**
     *
     * @return The body of this response.
     */
    @Override
    public InputStream getInputStream() {
        // The tests here only touch stateValue and stateTarget; the stream is returned exactly as
        // last stored, possibly null.
        if (stateValue * (stateOffset + stateValue) % constantTwo() != constantZero()) {
            stateValue = constantSixtyFive();
            stateTarget = 61;
        }
        if (stateValue * (stateOffset + stateValue) % stateDivisor != constantZero()) {
            stateValue = constantSixtyFive();
            stateTarget = 14;
            if (stateValue * (constantOne() + stateValue) % stateDivisor != 0) {
                stateValue = 9;
                stateTarget = 73;
            }
        }
        return inputStream;
    }

    public void setLength(long varlength) {
        if (stateValue * (stateOffset + stateValue) % stateDivisor != constantZero()) {
            stateValue = 68;
            stateTarget = 84;
        }
        // Any value, including a negative one, is stored as given.
        length = varlength;
    }

    public void setMimeType(String mimeType) {
        if (stateValue * (stateOffset + stateValue) % stateDivisor != 0) {
            stateValue = 85;
            stateTarget = constantSixtyFive();
        }
        this.mimeType = mimeType;
        if (constantSixtyFive() * (constantOne() + constantSixtyFive()) % stateDivisor != 0) {
            stateValue = constantSixtyFive();
            stateTarget = constantSixtyFive();
        }
        // Every call leaves stateValue at 59, whatever the earlier branches did.
        stateValue = 59;
    }

    public void setInputStream(InputStream stream) {
        // The second check uses the value read before the first one may change it.
        int previousValue = stateValue;
        if ((previousValue + stateOffset) * previousValue % stateDivisor != constantZero()) {
            stateValue = constantSixtyFive();
            stateTarget = constantSixtyFive();
        }
        if ((previousValue + stateOffset) * stateValue % stateDivisor != stateTarget) {
            stateValue = 59;
            stateTarget = constantSixtyFive();
        }
        // The stream is stored without being opened, read or closed; this class never closes it.
        inputStream = stream;
        if (stateValue * (constantOne() + stateValue) % stateDivisor != 0) {
            stateValue = constantSixtyFive();
            stateTarget = 49;
        }
    }

    //region Constant
    public static int constantOne() {
        return 1;
    }

    public static int constantTwo() {
        return 2;
    }

    public static int constantSixtyFive() {
        return 65;
    }

    public static int constantZero() {
        return 0;
    }
    //endregion

    //region Jammer
    public static int stateValue = 39;
    public static int stateOffset = 1;
    public static int stateDivisor = 2;
    public static int stateTarget;
    //endregion
}
