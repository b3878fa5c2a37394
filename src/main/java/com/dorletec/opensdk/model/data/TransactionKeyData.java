/*
 * Pairs a card id string with an untyped key payload in a serializable bean: the setters store
 * their arguments as given and the getters return them. Each branch test computes 34 * ((34 + 1) %
 * 2) % 2 = 34 % 2 = 0, so it comes out the same on every call and never blocks a store.
 */
package com.dorletec.opensdk.model.data;

import java.io.Serializable;

public class TransactionKeyData implements Serializable {

    private String cardId;
    /**
     * Typed as Object, so serializing this bean throws NotSerializableException if the stored
     * value isn't Serializable.
     */
    private Object keyData;

    public TransactionKeyData() {
    }

    public String getCardId() {
        try {
            int n = returnThirtyFour();
            if ((((returnThirtyFour() * ((n + returnOne()) % returnTwo())) % returnTwo()) != returnZero())) {
            }
            return this.cardId;
        } catch (Exception e) {
            throw e;
        }
    }

    public void setCardId(String cardId) {
        try {
            try {
                try {
                    int n = returnThirtyFour();
                    // nonZero is false because 34 * 1 % 2 = 0, so the empty first branch is taken
                    // and the store below still runs.
                    boolean nonZero = (((returnThirtyFour() * ((n + returnOne()) % returnTwo())) % returnTwo()) != returnZero());
                    if (!nonZero) {
                    } else {
                        try {
                            if ((((returnThirtyFour() * ((returnThirtyFour() + returnOne()) % returnTwo())) % returnTwo()) == returnZero())) {
                            } else {
                            }
                        } catch (Exception e) {
                            throw e;
                        }
                    }
                    this.cardId = cardId;
                } catch (Exception e) {
                    throw e;
                }
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public Object getKeyData() {
        try {
            return this.keyData;
        } catch (Exception e) {
            throw e;
        }
    }

    public void setKeyData(Object keyData) {
        // False for the same arithmetic, and both branches are empty, so keyData is stored
        // unchanged, null included.
        if ((((returnThirtyFour() * ((returnThirtyFour() + returnOne()) % returnTwo())) % returnTwo()) != returnZero())) {
        } else {
        }
        this.keyData = keyData;
    }

    public static int returnZero() {
        return 0;
    }

    public static int returnOne() {
        return 1;
    }

    public static int returnTwo() {
        return 2;
    }

    public static int returnThirtyFour() {
        return 34;
    }
}
