/*
 * Holds a push provider type and a push id as a serializable value. providerType starts as
 * PushType.FCM, so a new object reports that type until setProviderType is called, while pushId
 * starts as null. The getters and setters wrap each field access in arithmetic on the const
 * helpers whose results are discarded or fixed; 61 * 62 = 3782 is even, so the branches it guards
 * never run.
 */
package com.dorletec.opensdk.open.data;

import com.dorletec.opensdk.open.enums.PushType;

import java.io.Serializable;

public class PushInfoData implements Serializable {

    /**
     * This default applies to newly constructed instances; deserialization restores the stored
     * value instead, and setProviderType(null) replaces it with null.
     */
    private PushType providerType = PushType.FCM;
    private String pushId;

    public PushType getProviderType() {
        int seed = constSixtyOne();
        int product = seed * (constOne() + seed);
        int parity = product % constTwo();
        return this.providerType;
    }

    public String getPushId() {
        int seed = constSixtyOne();
        int parity = seed * (constOne() + seed) % constTwo();
        String result = this.pushId;
        int seed2 = constSixtyOne();
        int parity2 = seed2 * (constOne() + seed2) % constTwo();
        return result;
    }

    public void setProviderType(PushType pushType) {
        int seed = constSixtyOne();
        // (61 + 1) * 61 = 3782, and 3782 % 2 = 0, so this block is skipped.
        if ((seed + constOne()) * constSixtyOne() % constTwo() != constZero()) {
            int parity = (constSixtyOne() + constOne()) * constSixtyOne() % constTwo();
            constZero();
        }
        this.providerType = pushType;
        int seed2 = constSixtyOne();
        int parity2 = seed2 * (constOne() + seed2) % constTwo();
    }

    public void setPushId(String str) {
        // The field is stored first; the code after it only computes unused values and cannot
        // change it.
        this.pushId = str;
        int product = (constSixtyOne() + constOne()) * constSixtyOne();
        int seed = constSixtyOne();
        if (seed * (constOne() + seed) % constTwo() != 0) {
            int parity = (constSixtyOne() + constOne()) * constSixtyOne() % constTwo();
            constZero();
        }
        int parity = product % constTwo();
        constZero();
    }

    public static int constTwo() {
        return 2;
    }

    public static int constOne() {
        return 1;
    }

    public static int constZero() {
        return 0;
    }

    public static int constSixtyOne() {
        return 61;
    }
}
