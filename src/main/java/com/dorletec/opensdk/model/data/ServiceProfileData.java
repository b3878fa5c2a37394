/*
 * Holds one service profile's state as a mutable, serializable bean: a card id and a last account
 * parameter index as strings, a sequence counter and an atc as ints, a validity flag, a
 * ServiceProfileType, a par string and an untyped transaction payload. Each getter copies its
 * field into a local and returns it, and each setter stores its argument as given, with no
 * validation, so null references and any int are accepted. The branch tests around those reads and
 * writes use only the constant static helpers at the bottom of the class. Each test therefore
 * comes out the same on every call, so the methods can be called in any order.
 */
package com.dorletec.opensdk.model.data;

import com.dorletec.opensdk.enums.ServiceProfileType;

import java.io.Serializable;

public class ServiceProfileData implements Serializable {

    private String cardId;
    private String lastAccountParameterIndex;
    private int sequenceCounter;
    /**
     * Starts as false, like every field, until setIsValidProfile is called.
     */
    private boolean isValidProfile;
    private ServiceProfileType serviceProfileType;
    private String par;
    private int atc;
    /**
     * Typed as Object, so any value is accepted, but writing this bean through Java serialization
     * throws NotSerializableException if the stored value isn't Serializable.
     */
    private Object transactionData;

    /**
     * The no-argument constructor leaves every field at its Java default: null for the strings,
     * the enum and the payload, 0 for sequenceCounter and atc, and false for isValidProfile.
     */
    public ServiceProfileData() {
    }

    public String getCardId() {
        try {
            String str = this.cardId;
            // (94 + 1) * 94 = 8930, which is even, so the remainder is 0 and this test is false.
            // The value comes back through the else branch, and each of the three branches returns
            // the same value read into str.
            if ((((((returnNinetyFour() + returnOne()) * returnNinetyFour()) % returnTwo()) != returnZero()))) {
                if ((((((returnNinetyFour() + returnOne()) * returnNinetyFour()) % returnTwo()) == returnZero()))) {
                    return str;
                } else {
                    return str;
                }
            } else {
                return str;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public void setCardId(String cardId) {
        try {
            try {
                // Same arithmetic as in getCardId: 8930 % 2 = 0, so only empty blocks run here,
                // and control then reaches the store below.
                if ((((((returnNinetyFour() + returnOne()) * returnNinetyFour()) % returnTwo()) != returnZero()))) {
                    if ((((((returnNinetyFour() + returnOne()) * returnNinetyFour()) % returnTwo()) == returnZero()))) {
                    } else {
                    }
                } else {
                    try {
                    } catch (Exception e) {
                        throw e;
                    }
                }
            } catch (Exception e) {
                throw e;
            }
            this.cardId = cardId;
        } catch (Exception e) {
            throw e;
        }
    }

    public String getLastAccountParameterIndex() {
        try {
            String str = this.lastAccountParameterIndex;
            try {
                // False because 8930 % 2 = 0, so the method returns from the else branch with the
                // value read before the test.
                if ((((((returnNinetyFour() + returnOne()) * returnNinetyFour()) % returnTwo()) != returnZero()))) {
                    if ((((((returnNinetyFour() + returnOne()) * returnNinetyFour()) % returnTwo()) == returnZero()))) {
                    } else {
                        try {
                        } catch (Exception e) {
                            throw e;
                        }
                    }
                    return str;
                } else {
                    return str;
                }
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public void setLastAccountParameterIndex(String lastAccountParameterIndex) {
        try {
            if ((((((returnNinetyFour() + returnOne()) * returnNinetyFour()) % returnTwo()) != returnZero()))) {
                if ((((((returnNinetyFour() + returnOne()) * returnNinetyFour()) % returnTwo()) == returnZero()))) {
                } else {
                    try {
                    } catch (Exception e) {
                        throw e;
                    }
                }
            } else {
            }
            // The store comes after the branch whichever way it evaluates, so the argument is kept
            // unchanged, null included.
            this.lastAccountParameterIndex = lastAccountParameterIndex;
        } catch (Exception e) {
            throw e;
        }
    }

    public int getSequenceCounter() {
        try {
            try {
                int i = this.sequenceCounter;
                // The field is copied first. This test is false, so the else branch runs, and its
                // inner test is true, so the method returns from inside that branch.
                if ((((((returnNinetyFour() + returnOne()) * returnNinetyFour()) % returnTwo()) != returnZero()))) {
                } else {
                    if ((((((returnNinetyFour() + returnOne()) * returnNinetyFour()) % returnTwo()) == returnZero()))) {
                        return i;
                    }
                    return i;
                }
                return i;
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public void setSequenceCounter(int sequenceCounter) {
        try {
            try {
                // Any int is stored as given, negative values included; nothing compares it with
                // earlier counter values.
                this.sequenceCounter = sequenceCounter;
            } catch (Exception e) {
                try {
                    if ((((((returnNinetyFour() + returnOne()) * returnNinetyFour()) % returnTwo()) != returnZero()))) {
                    } else {
                        try {
                            if ((((((returnNinetyFour() + returnOne()) * returnNinetyFour()) % returnTwo()) == returnZero()))) {
                            } else {
                            }
                        } catch (Exception e2) {
                            throw e2;
                        }
                    }
                } catch (Exception e3) {
                    throw e3;
                }
            }
        } catch (Exception e4) {
            throw e4;
        }
    }

    public ServiceProfileType getServiceProfileType() {
        try {
            ServiceProfileType serviceProfileType = this.serviceProfileType;
            // Both sides compute 94 * 95 % 2 = 0, so they are equal, the != test is false and the
            // field is returned from the else branch.
            if (((((returnNinetyFour() * (returnOne() + returnNinetyFour())) % returnTwo()) != (returnNinetyFour() * (returnOne() + returnNinetyFour())) % returnTwo()))) {
                return serviceProfileType;
            } else {
                return serviceProfileType;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public void setServiceProfileType(ServiceProfileType serviceProfileType) {
        try {
            try {
                // This comparison is false (0 against 0), so execution enters the else branch,
                // which is where the store sits. If the helpers were changed so the two sides
                // differed, the assignment would be skipped without any error.
                if (((((returnNinetyFour() * (returnOne() + returnNinetyFour())) % returnTwo()) != (returnNinetyFour() * (returnOne() + returnNinetyFour())) % returnTwo()))) {
                } else {
                    try {
                        // Equal sides make this true, but the block it guards is empty, so the
                        // store below runs either way.
                        if (((((returnNinetyFour() * (returnOne() + returnNinetyFour())) % returnTwo()) == (returnNinetyFour() * (returnOne() + returnNinetyFour())) % returnTwo()))) {
                            try {
                            } catch (Exception e) {
                                throw e;
                            }
                        } else {
                        }
                        this.serviceProfileType = serviceProfileType;
                    } catch (Exception e) {
                        try {
                        } catch (Exception e2) {
                            throw e2;
                        }
                    }
                }
            } catch (Exception e3) {
                throw e3;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public String getPar() {
        try {
            String str = this.par;
            // False because 8930 % 2 = 0. The method returns from the else branch with the value
            // read before the test.
            if ((((((returnNinetyFour() + returnOne()) * returnNinetyFour()) % returnTwo()) != returnZero()))) {
                if ((((((returnNinetyFour() + returnOne()) * returnNinetyFour()) % returnTwo()) == returnZero()))) {
                } else {
                }
                return str;
            } else {
                return str;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public void setPar(String par) {
        // This evaluates to false and both of its branches are empty, so the argument is stored
        // unchanged after it.
        if ((((((returnNinetyFour() + returnOne()) * returnNinetyFour()) % returnTwo()) != returnZero()))) {
            if ((((((returnNinetyFour() + returnOne()) * returnNinetyFour()) % returnTwo()) == returnZero()))) {
            } else {
            }
        } else {
        }
        this.par = par;
    }

    public int getAtc() {
        try {
            int i = this.atc;
            // Both sides are 94 * 95 % 2 = 0, so the test is false and the field is returned from
            // the else branch.
            if (((((returnNinetyFour() * (returnOne() + returnNinetyFour())) % returnTwo()) != (returnNinetyFour() * (returnOne() + returnNinetyFour())) % returnTwo()))) {
                return i;
            } else {
                return i;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public void setAtc(int atc) {
        try {
            try {
                // mismatch is false because both sides equal 94 * 95 % 2 = 0. The atc is stored
                // before mismatch is checked, so the value is kept whatever mismatch holds.
                boolean mismatch = (((returnNinetyFour() * (returnOne() + returnNinetyFour())) % returnTwo()) != (returnNinetyFour() * (returnOne() + returnNinetyFour())) % returnTwo());
                this.atc = atc;
                if (mismatch) {
                    try {
                        if ((((((returnNinetyFour() + returnOne()) * returnNinetyFour()) % returnTwo()) == returnZero()))) {
                        }
                    } catch (Exception e) {
                        throw e;
                    }
                }
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public Object getTransactionData() {
        try {
            try {
                // False, so the else branch runs. Its inner test is true but guards an empty
                // block, so nothing happens before the field is read.
                if ((((((returnNinetyFour() + returnOne()) * returnNinetyFour()) % returnTwo()) != returnZero()))) {
                } else {
                    try {
                        if ((((((returnNinetyFour() + returnOne()) * returnNinetyFour()) % returnTwo()) == returnZero()))) {
                            try {
                            } catch (Exception e) {
                                throw e;
                            }
                        } else {
                        }
                    } catch (Exception e) {
                        throw e;
                    }
                }
                // The field is read after the checks above. The next test is false and the inner
                // one is true, so the value returns from the innermost branch.
                Object object = this.transactionData;
                try {
                    if (((((returnNinetyFour() + returnOne()) * returnNinetyFour()) % returnTwo()) != returnZero())) {
                    } else {
                        if ((((((returnNinetyFour() + returnOne()) * returnNinetyFour()) % returnTwo()) == returnZero()))) {
                            return object;
                        }
                        return object;
                    }
                    return object;
                } catch (Exception e) {
                    try {
                    } catch (Exception e2) {
                        throw e2;
                    }
                    throw e;
                }
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public void setTransactionData(Object transactionData) {
        try {
            try {
                // As in setServiceProfileType, the store sits inside the else branch and is
                // reached only because 8930 % 2 equals 0. If the helpers were changed so this
                // remainder became non-zero, the argument would be dropped.
                if ((((((returnNinetyFour() + returnOne()) * returnNinetyFour()) % returnTwo()) != returnZero()))) {
                } else {
                    try {
                        if ((((((returnNinetyFour() + returnOne()) * returnNinetyFour()) % returnTwo()) == returnZero())))
                        {
                            try {
                            } catch (Exception e) {
                                throw e;
                            }
                        }
                        this.transactionData = transactionData;
                    } catch (Exception e) {
                        throw e;
                    }
                }
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public boolean isValidProfile() {
        try {
            try {
                boolean valid = this.isValidProfile;
                // False, so the else branch runs, and its true inner test returns the flag copied
                // above.
                if ((((((returnNinetyFour() + returnOne()) * returnNinetyFour()) % returnTwo()) != returnZero()))) {
                } else {
                    if ((((((returnNinetyFour() + returnOne()) * returnNinetyFour()) % returnTwo()) == returnZero())))
                    {
                        return valid;
                    }
                    return valid;
                }
                return valid;
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public void setIsValidProfile(boolean isValidProfile) {
        this.isValidProfile = isValidProfile;
    }

    /**
     * Constant helpers that feed the branch tests in the accessors. Changing any of them changes
     * which branches run, and for serviceProfileType and transactionData it decides whether the
     * setter stores the value at all.
     */
    public static int returnZero() {
        return 0;
    }

    public static int returnOne() {
        return 1;
    }

    public static int returnTwo() {
        return 2;
    }

    public static int returnNinetyFour() {
        return 94;
    }
}
