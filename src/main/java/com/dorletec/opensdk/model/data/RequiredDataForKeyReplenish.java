/*
 * Bundles the values used for a key replenish: a card id, the last account parameter index (kept
 * as a string) and an int sequence counter, in a serializable bean with getters and setters. Each
 * accessor also computes products of the static helpers (77, 1, 2 and 0) into locals that never
 * reach the fields or the return values. No call order is required: before its setter runs,
 * sequenceCounter reads 0 and the strings read null.
 */
package com.dorletec.opensdk.model.data;

import java.io.Serializable;

public class RequiredDataForKeyReplenish implements Serializable {

    public String getCardId() {
        int seventySeven = returnSeventySeven();
        int i = seventySeven * (returnOne() + seventySeven)
                % returnTwo();
        // The field is copied into a local before the second product, which is 77 * 78 % 2 = 0 and
        // leaves the copy untouched.
        String cardId = this.cardId;
        int seventySeven1 = returnSeventySeven();
        int i1 = seventySeven1 * (returnOne() + seventySeven1)
                % returnTwo();
        return cardId;
    }

    public void setCardId(String cardId) {
        int seventySeven = returnSeventySeven();
        int seventySeven1 = returnSeventySeven();
        int i = seventySeven1 * (returnOne() + seventySeven1)
                % returnTwo();
        // With seventySeven at 77, (77 + 1) * 77 % 2 = 6006 % 2 = 0, which equals returnZero(), so
        // the block is skipped and cardId is always assigned.
        if ((seventySeven + returnOne()) * returnSeventySeven() % returnTwo()
                != returnZero()) {
            int seventySeven2 = returnSeventySeven();
            int i1 = seventySeven2 * (returnOne() + seventySeven2)
                    % returnTwo();
        }
        this.cardId = cardId;
    }

    public String getLastAccountParameterIndex() {
        String lastAccountParameterIndex = this.lastAccountParameterIndex;
        int seventySeven = returnSeventySeven();
        int i = seventySeven * (returnOne() + seventySeven)
                % returnTwo();
        return lastAccountParameterIndex;
    }

    public void setLastAccountParameterIndex(String lastAccountParameterIndex) {
        this.lastAccountParameterIndex = lastAccountParameterIndex;
        int i = (returnSeventySeven() + returnOne()) * returnSeventySeven()
                % returnTwo();
        returnZero();
    }


    /**
     * The loop body divides i by the int literal 0, which always throws ArithmeticException; the
     * catch returns sequenceCounter, so the loop ends on its first pass and never repeats.
     */
    public int getSequenceCounter() {
        int i = 3;
        while (true) {
            int i1 = (returnSeventySeven() + returnOne()) * returnSeventySeven()
                    % returnTwo();
            returnZero();
            try {
                i /= 0;
            } catch (Exception e) {
                int seventySeven = returnSeventySeven();
                int i2 = seventySeven * (returnOne() + seventySeven)
                        % returnTwo();
                return sequenceCounter;
            }
        }
    }

    public void setSequenceCounter(int sequenceCounter) {
        int seventySeven = returnSeventySeven();
        // 77 * (1 + 77) % 2 = 6006 % 2 = 0, so this test against 0 is false and the assignment
        // below runs every time.
        if (seventySeven * (returnOne() + seventySeven) % returnTwo()
                != 0) {
            int i = (returnSeventySeven() + returnOne()) * returnSeventySeven()
                    % returnTwo();
            returnZero();
        }
        this.sequenceCounter = sequenceCounter;
        int i = (returnSeventySeven() + returnOne()) * returnSeventySeven()
                % returnTwo();
        returnZero();
    }

    private String cardId;
    private String lastAccountParameterIndex;
    private int sequenceCounter;
    public static int returnZero(){

        return 0;

    }
    public static int returnOne(){
            return 1;
    }
    public static int returnTwo(){
        return 2;
    }

    public static int returnSeventySeven(){
        return 77;
    }
}
