/*
 * Carries a login id and password as a serializable request payload with a getter and setter for
 * each. The accessors wrap each field read or write in discarded arithmetic on the static helpers.
 * With 17 as the seed every such expression evaluates to 0, so no branch alters the result.
 */
package com.dorletec.opensdk.open.data;

import java.io.Serializable;

public class ReqLoginData implements Serializable {
    private String loginId;
    private String loginPassword;

    public String getLoginId() {
        int i = 3;
        // throw null raises a NullPointerException, which the Exception handler catches; inside
        // it, dividing by zero raises ArithmeticException on the first pass, so the loop never
        // repeats and the inner handler returns loginId.
        try {
            throw null;
        } catch (Exception npe) {
            try {
                while (true) {
                    i /= 0;
                }
            } catch (Exception ae) {
                int check = ((constantSeventeen() + constantOne()) * constantSeventeen()) % constantTwo();
                constantZero();
                return loginId;
            }
        }
    }

    public String getLoginPassword() {
        int seed = constantSeventeen();
        int check = seed * (constantOne() + seed) % constantTwo();
        String loginPassword = this.loginPassword;
        // (17+1)*17 = 306 and 306 % 2 = 0, so the condition is false and the password copied above
        // is returned unchanged.
        if ((((constantSeventeen() + constantOne()) * constantSeventeen()) % constantTwo())
                != constantZero()) {
            check = ((constantSeventeen() + constantOne()) * constantSeventeen()) % constantTwo();
            constantZero();
        }
        return loginPassword;
    }

    public void setLoginId(String loginId) {
        int seed = constantSeventeen();
        int product = seed * (constantOne() + seed);
        int check = product % constantTwo();
        int nextSeed = constantSeventeen();
        // 17*18 = 306 is even, so the test fails and the block is skipped before the field is
        // written.
        if (nextSeed * (constantOne() + nextSeed) % constantTwo() != 0) {
            check = ((constantSeventeen() + constantOne()) * constantSeventeen()) % constantTwo();
            constantZero();
        }
        this.loginId = loginId;
    }

    public void setLoginPassword(String loginPassword) {
        int check = ((constantSeventeen() + constantOne()) * constantSeventeen()) % constantTwo();
        constantZero();
        int seed = constantSeventeen();
        check = seed * (constantOne() + seed) % constantTwo();
        this.loginPassword = loginPassword;
    }

    // Constant helpers used by the no-op arithmetic in the accessors.
    public static int constantSeventeen() {
        return (17);
    }

    public static int constantOne() {
        return (1);
    }

    public static int constantTwo() {
        return (2);
    }

    public static int constantZero() {
        return (0);
    }
}
