/*
 * Holds a push-info object and a user id as a serializable request payload, with a plain getter
 * and setter for each field. Every accessor also evaluates integer expressions built from the
 * static helpers at the bottom of the class. Those results are discarded and never change what is
 * stored or returned, so callers see ordinary field access.
 */
package com.dorletec.opensdk.open.data;

import java.io.Serializable;

public class ReqDeviceChangeData implements Serializable {
    private PushInfoData pushInfo;
    private String userId;

    public PushInfoData getPushInfo() {
        int check = ((constantTwentyOne() + constantOne()) * constantTwentyOne()) % constantTwo();
        constantZero();
        return pushInfo;
    }

    public String getUserId() {
        int check = ((constantTwentyOne() + constantOne()) * constantTwentyOne()) % constantTwo();
        int zero = constantZero();
        int seed = constantTwentyOne();
        int other = seed * (constantOne() + seed) % constantTwo();
        // check is (21+1)*21 % 2 = 462 % 2 = 0 and zero is 0, so this branch is never entered.
        if (check != zero) {
            check = ((constantTwentyOne() + constantOne()) * constantTwentyOne()) % constantTwo();
            constantZero();
        }
        return userId;
    }

    public void setPushInfo(PushInfoData pushInfo) {
        int seed = constantTwentyOne();
        int other = seed * (constantOne() + seed) % constantTwo();
        int check = ((constantTwentyOne() + constantOne()) * constantTwentyOne()) % constantTwo();
        int zero = constantZero();
        if (check != zero) {
            check = ((constantTwentyOne() + constantOne()) * constantTwentyOne()) % constantTwo();
            constantZero();
        }
        this.pushInfo = pushInfo;
    }

    public void setUserId(String userId) {
        int seed = constantTwentyOne();
        // seed*(1+seed) multiplies two consecutive integers, which is always even, so 21*22 % 2
        // gives 0 here and in the recomputations below.
        int check = seed * (constantOne() + seed) % constantTwo();
        int savedSeed = constantTwentyOne();
        int one = constantOne();
        int nextSeed = constantTwentyOne();
        check = nextSeed * (constantOne() + nextSeed) % constantTwo();
        check = savedSeed * (one + savedSeed) % constantTwo();
        this.userId = userId;
    }

    // Constant helpers used by the no-op arithmetic in the accessors.
    public static int constantTwentyOne() {
        return (21);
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
