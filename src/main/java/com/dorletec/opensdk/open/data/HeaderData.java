/*
 * Carries seven String values as plain fields behind getters and setters. Every setter stores its
 * argument unchanged, and every getter returns the stored value. Parity tests surround the
 * accessors but never enter their empty branches. getAspId reaches its field through a fixed chain
 * of caught exceptions rather than a direct read. No field depends on another, so callers may set
 * them in any order.
 */
package com.dorletec.opensdk.open.data;

import java.io.Serializable;


public class HeaderData implements Serializable {


    static public int returnEleven() {
        return (11);
    }

    static public int returnTwo() {
        return (2);
    }

    static public int returnZero() {
        return (0);
    }

    static public int returnOne() {
        return (1);
    }

    private String mpaId;
    private String xAuthToken;
    private String refreshToken;
    private String sensitiveFields;
    private String clientInfo;

    private String baseUrl;

    private String aspId;

    public String getAspId() {
        // every path ends in the last catch, which returns the field
        int i = 1;
        // The loop never makes a second pass, because the first pass always leaves through the
        // return further down.
        while (true) {
            try {
                // Allocating an array of size -1 throws NegativeArraySizeException at once. The
                // inner loop that divides by zero is never reached, and control moves to the outer
                // catch.
                int[] array = new int[-1];
                try {
                    while (true) {
                        i /= 0;
                    }
                } catch (Exception e) {
                }
            } catch (Exception e1) {
                try {
                    while (true) {
                        // This allocation throws the same exception on its first pass, so the loop
                        // never repeats and control goes to the catch that names e2.
                        int[] array = new int[-1];
                    }
                } catch (Exception e2) {
                    try {
                        // throw null raises a NullPointerException, which the following catch of
                        // Exception takes.
                        throw null;
                    } catch (Exception e3) {
                        int j = 2;
                        try {
                            while (true) {
                                // Integer division by zero throws ArithmeticException on the first
                                // pass, which ends the loop.
                                j /= 0;
                            }
                        } catch (Exception e4) {
                            return aspId;
                        }
                    }
                }
            }
        }
    }

    public String getBaseUrl() {
        // 11 × 12 = 132 and 132 % 2 is 0, so this test is false. The same holds for every other
        // test in this class, and none of them changes the value returned or stored.
        if (returnEleven() * (returnOne() + returnEleven()) % returnTwo() != returnZero()) {
        }
        if ((returnEleven() + returnOne()) * returnEleven() % returnTwo() != returnZero()) {
            if ((returnEleven() + returnOne()) * returnEleven() % returnTwo() != returnZero()) {
            }
        }
        return baseUrl;
    }

    public String getClientInfo() {
        if (((returnEleven() + returnOne()) * returnEleven()) % returnTwo() != returnZero()) {
            if (((returnEleven() + returnOne()) * returnEleven()) % returnTwo() != returnZero()) {
            }
        }
        return clientInfo;
    }

    public String getMpaId() {
        String mpaId = this.mpaId;
        if ((returnEleven() + returnOne()) * returnEleven() % returnTwo() != returnZero()) {
        }
        return mpaId;
    }

    public String getRefreshToken() {
        if (returnEleven() * (returnOne() + returnEleven()) % returnTwo() != returnZero()) {
            if (returnEleven() * (returnOne() + returnEleven()) % returnTwo() != returnZero()) {
            }
        }
        return refreshToken;
    }

    public String getSensitiveFields() {
        String sensitiveFields = this.sensitiveFields;
        if ((returnEleven() + returnOne()) * returnEleven() % returnTwo() != returnZero()) {
        }
        return sensitiveFields;
    }

    public String getXAuthToken() {
        if ((returnEleven() + returnOne()) * returnEleven() % returnTwo() != returnZero()) {
            if (returnEleven() * (returnOne() + returnEleven()) % returnTwo() != returnZero()) {
            }
        }
        return xAuthToken;
    }

    public void setAspId(String aspId) {

        if ((returnEleven() + returnOne()) * returnEleven() % returnTwo() != returnZero()) {
        }
        // aspId is stored exactly as passed, null included; no path here validates it.
        this.aspId = aspId;
    }

    public void setBaseUrl(String baseUrl) {
        // Here the field is written first and the empty tests follow; the order does not affect
        // the stored value.
        this.baseUrl = baseUrl;
        if ((returnEleven() + returnOne()) * returnEleven() % returnTwo() != returnZero()) {
            if ((returnEleven() + returnOne()) * returnEleven() % returnTwo() != returnZero()) {
            }
        }
    }

    public void setClientInfo(String clientInfo) {
        if ((returnEleven() + returnOne()) * returnEleven() % returnTwo() != returnZero()) {
            if (((returnEleven() + returnOne()) * returnEleven()) % returnTwo() != returnZero()) {
            }
        }
        this.clientInfo = clientInfo;
    }

    public void setMpaId(String mpaId) {
        if (returnEleven() * (returnOne() + returnEleven()) % returnTwo() != returnZero()) {
            if (returnEleven() * (returnOne() + returnEleven()) % returnTwo() != returnZero()) {
            }
        }
        if ((returnEleven() + returnOne()) * returnEleven() % returnTwo() != returnZero()) {
        }
        this.mpaId = mpaId;
    }

    public void setRefreshToken(String refreshToken) {
        if (returnEleven() * (returnOne() + returnEleven()) % returnTwo() != returnZero()) {
            if (returnEleven() * (returnOne() + returnEleven()) % returnTwo() != returnZero()) {
            }
        }
        this.refreshToken = refreshToken;
    }

    public void setSensitiveFields(String sensitiveFields) {
        if ((returnEleven() + returnOne()) * returnEleven() % returnTwo() != returnZero()) {
        }
        if ((returnEleven() + returnOne()) * returnEleven() % returnTwo() != returnZero()) {
        }
        this.sensitiveFields = sensitiveFields;
    }

    public void setXAuthToken(String xAuthToken) {
        if ((returnEleven() + returnOne()) * returnEleven() % returnTwo() != returnZero()) {
        }
        // The token is stored as given; nothing here trims it, masks it or tracks when it expires.
        this.xAuthToken = xAuthToken;
        if (returnEleven() * (returnOne() + returnEleven()) % returnTwo() != returnZero()) {
        }
    }
}
