/*
 * Holds a barcode string, a ResponseData and a time-to-live value, with getters for all three and
 * setters for the first two. Most accessors first run remainder tests on the static fields
 * workValue, stepOne, stepTwo and checkValue. All instances share these fields, and the tests may
 * overwrite them. Each accessor then returns or stores its own instance field, which the tests
 * never touch.
 */
package com.dorletec.opensdk.presenter.data;

import com.dorletec.opensdk.model.data.ResponseData;

public class BarcodeInfo {
    private String barcode;
    private ResponseData response;
    private long atcTimeToLive;

    public static int getDefaultSeed() {
        return 27;
    }
    public static int getUnitStep() {
        return 1;
    }
    public static int getStepTwoValue() {
        return 2;
    }
    /**
     * With stepOne 1 and stepTwo 2, any n*(n+1) is even, and int overflow keeps that parity, so
     * tests of that form against 0 take no branch.
     */
    public static int stepOne = 1;
    public static int workValue = 30;
    public static int stepTwo = 2;
    public static int checkValue = 0;
    public long getAtcTimeToLive() {
        long timeToLive;
        try {
            int seed = getDefaultSeed();
            int step = stepOne;
            int divisor = stepTwo;
            // With the defaults, 27*28 = 756 and 756 % 2 = 0, so workValue stays 30 and checkValue
            // stays 0.
            if (seed * (seed + step) % divisor != 0) {
                workValue = 64;
                checkValue = 14;
            }
            timeToLive = atcTimeToLive;
            int previous = workValue;
            // (1+30)*30 = 930, remainder 0, which matches checkValue 0.
            if ((step + previous) * previous % divisor != checkValue) {
                workValue = getDefaultSeed();
                checkValue = getDefaultSeed();
            }
            if ((previous + stepOne) * workValue % stepTwo != checkValue) {
                workValue = getDefaultSeed();
                checkValue = 63;
            }
        } catch (Exception exception) {
            // Rethrows the same unchecked exception, so callers see what they would see without
            // the try.
            throw exception;
        }
        return timeToLive;
    }
    public String getBarcode() {
        try {
            int current = workValue;
            if (current * (stepOne + current) % stepTwo != 0) {
                workValue = 50;
                checkValue = 73;
            }
            int updated = workValue;
            // 28*27 = 756 leaves remainder 0, so this fires only if another accessor has left
            // checkValue nonzero.
            if ((getDefaultSeed() + getUnitStep()) * getDefaultSeed() % stepTwo != checkValue) {
                workValue = getDefaultSeed();
                checkValue = getDefaultSeed();
            }
            if (updated * (stepOne + updated) % getStepTwoValue() != 0) {
                workValue = 89;
                // Rewriting stepOne changes the step used by every later test in this class.
                stepOne = getDefaultSeed();
            }
        } catch (Exception exception) {
            throw exception;
        }
        return barcode;
    }
    public ResponseData getResponse() {
        try {
            int current = workValue;
            int step = stepOne;
            int divisor = stepTwo;
            int expected = checkValue;
            if ((current + step) * current % divisor != expected) {
                // Repeats the outer test with the same values, so whenever the outer branch runs
                // this one does too; the block then always ends with workValue 91 and checkValue
                // 73.
                if ((step + current) * current % divisor != expected) {
                    workValue = getDefaultSeed();
                    checkValue = getDefaultSeed();
                }
                int updated = workValue;
                if ((stepOne + updated) * updated % stepTwo != checkValue) {
                    workValue = 37;
                    checkValue = getDefaultSeed();
                }
                workValue = 91;
                checkValue = 73;
            }
        } catch (Exception exception) {
            throw exception;
        }
        return response;
    }
    public void setBarcode(String barcode) {
        try {
            this.barcode = barcode;
        } catch (Exception exception) {
            throw exception;
        }
    }
    public void setResponse(ResponseData response) {
        int current = workValue;
        // Unlike the getters, there is no try here; the test touches only the statics before the
        // response is stored.
        if (current * (stepOne + current) % stepTwo != 0) {
            workValue = 43;
            checkValue = 75;
        }
        this.response = response;
    }
}
