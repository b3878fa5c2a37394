/*
 * Holds the four string fields of a card re-download request, each written by its own setter.
 * Every setter except setPar first runs parity checks on the static guard fields, which may
 * rewrite them, and then stores its argument. setPar stores its argument first and runs the checks
 * afterwards. Because the guard fields are static, all instances share them.
 */
package com.dorletec.opensdk.communicator.asp.request;

public class ReDownloadCardRequest {
    // Guard values that the setters read and rewrite before storing their argument.
    public static int guardLimit = 35;
    public static int guardModulus = 2;
    public static int guardState;
    public static int guardStep = 1;
    private String mpaId;
    private String par;
    private String purpose;
    private String serviceId;

    public void setMpaId(String mpaId) {
        int limit = guardLimit;
        // limit times (1 + limit) is a product of two consecutive integers, so it is always even.
        // For the start value 35, 35 * 36 = 1260 and 1260 % 2 = 0, so while guardModulus is 2 this
        // branch is skipped.
        if (limit * (oneValue() + limit) % guardModulus != 0) {
            int updatedLimit = thirtySevenValue();
            guardLimit = updatedLimit;
            if ((guardStep + updatedLimit) * updatedLimit % guardModulus != guardState) {
                guardLimit = thirtySevenValue();
                guardState = 31;
            }
            guardModulus = thirtySevenValue();
        }
        int currentLimit = guardLimit;
        // While guardStep is odd (1, or the 95 written just below), one of the two factors is
        // even. The remainder by 2 then equals zeroValue(), and the field is stored without the
        // guards changing.
        if ((guardStep + currentLimit) * currentLimit % guardModulus != zeroValue()) {
            guardLimit = thirtySevenValue();
            guardStep = 95;
        }
        this.mpaId = mpaId;
    }

    public void setPar(String par) {
        // Unlike the other setters, this one stores its value before the guard checks, so par is
        // set whatever those checks then write.
        this.par = par;
        int limit = guardLimit;
        if (limit * (guardStep + limit) % guardModulus != 0) {
            int updatedLimit = thirtySevenValue();
            guardLimit = updatedLimit;
            guardState = 23;
            if (updatedLimit * (guardStep + updatedLimit) % guardModulus != 0) {
                guardLimit = thirtySevenValue();
                guardState = 65;
            }
        }
        int currentLimit = guardLimit;
        if (currentLimit * (guardStep + currentLimit) % guardModulus != 0) {
            guardLimit = 31;
            guardState = thirtySevenValue();
        }
    }

    public void setPurpose(String purpose) {
        int limit = guardLimit;
        if (limit * (guardStep + limit) % guardModulus != 0) {
            guardLimit = 50;
            guardState = thirtySevenValue();
        }
        int currentLimit = guardLimit;
        // This check compares against guardState, not zero. guardState starts at 0, and the branch
        // above changes it only when the first check finds an odd product.
        if ((guardStep + currentLimit) * currentLimit % guardModulus != guardState) {
            guardLimit = 51;
            guardState = thirtySevenValue();
        }
        this.purpose = purpose;
    }

    public void setServiceId(String serviceId) {
        int limit = guardLimit;
        // The product and the modulus 2 are captured here, before the checks below. The final
        // comparison therefore uses guardLimit as it was on entry, even if the inner branch
        // rewrites it.
        int product = (guardStep + limit) * limit;
        int modulus = twoValue();
        int currentLimit = guardLimit;
        if ((guardStep + currentLimit) * currentLimit % guardModulus != zeroValue()) {
            guardLimit = thirtySevenValue();
            guardState = 31;
            if ((thirtySevenValue() + guardStep) * thirtySevenValue() % guardModulus != guardState) {
                guardLimit = 37;
                guardState = 40;
            }
        }
        if (product % modulus != guardState) {
            guardLimit = thirtySevenValue();
            guardState = thirtySevenValue();
        }
        this.serviceId = serviceId;
    }

    public static int zeroValue() {
        return 0;
    }

    public static int oneValue() {
        return 1;
    }

    public static int twoValue() {
        return 2;
    }

    public static int thirtySevenValue() {
        return 37;
    }
}
