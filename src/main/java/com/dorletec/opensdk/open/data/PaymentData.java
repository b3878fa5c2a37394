/*
 * Carries two strings, par and track2Data, as a serializable pair with getters and setters. Each
 * accessor also does arithmetic on the const helpers, but the results are unused or fixed: (31 +
 * 1) * 31 = 992 is even, so every % 2 test gives 0 and the branches it guards never run. Values
 * are stored and returned as given, with no checks, so null passes straight through.
 */
package com.dorletec.opensdk.open.data;

import java.io.Serializable;

public class PaymentData implements Serializable {
    private String par;
    private String track2Data;

    public String getPar() {
        int parity = (constThirtyOne() + constOne()) * constThirtyOne() % constTwo();
        constZero();
        int parity2 = (constThirtyOne() + constOne()) * constThirtyOne() % constTwo();
        constZero();
        String result = this.par;
        int parity3 = (constThirtyOne() + constOne()) * constThirtyOne() % constTwo();
        constZero();
        return result;
    }

    public String getTrack2Data() {
        // 992 % 2 is 0, so the block is skipped and the field is returned directly.
        if ((constThirtyOne() + constOne()) * constThirtyOne() % constTwo() != constZero()) {
            int seed = constThirtyOne();
            int parity = seed * (constOne() + seed) % constTwo();
        }
        return this.track2Data;
    }

    public void setPar(String str) {
        int product = (constThirtyOne() + constOne()) * constThirtyOne();
        int parity = product % constTwo();
        constZero();
        // The assignment comes before the trailing arithmetic, which cannot throw, so the value is
        // always stored.
        this.par = str;
        int seed = constThirtyOne();
        int seed2 = constThirtyOne();
        int parity2 = seed2 * (constOne() + seed2) % constTwo();
        int parity3 = seed * (constOne() + seed) % constTwo();
    }

    public void setTrack2Data(String str) {
        int parity = (constThirtyOne() + constOne()) * constThirtyOne() % constTwo();
        constZero();
        int product = (constThirtyOne() + constOne()) * constThirtyOne();
        int parity2 = product % constTwo();
        int zero = constZero();
        // parity2 and zero are both 0, so this block never runs.
        if (parity2 != zero) {
            int parity3 = (constThirtyOne() + constOne()) * constThirtyOne() % constTwo();
            constZero();
        }
        this.track2Data = str;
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

    /**
     * Any n * (n + 1) is even, so the tests built on this value stay fixed whatever it returns;
     * they depend only on constTwo and constZero.
     */
    public static int constThirtyOne() {
        return 31;
    }
}
