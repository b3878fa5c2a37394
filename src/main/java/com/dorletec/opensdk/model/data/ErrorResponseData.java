/*
 * Wraps a single ResponseData and presents its code and description as strings. When no response
 * has been set, code() and description() return an empty string instead of dereferencing null. The
 * response itself is stored and read through a plain getter and setter pair.
 */
package com.dorletec.opensdk.model.data;

import java.io.Serializable;

public class ErrorResponseData implements Serializable {
    private ResponseData response;

    public String code() {
        try {
            try {
                ResponseData responseData = this.response;
                // A missing response gives "" rather than a NullPointerException, so callers can
                // test the code without a null check on this object.
                if (responseData == null) {
                    return "";
                }
                // Here the guard is (13 + 1) * 13 = 182 and 182 % 2 = 0, so it is false and the
                // response's code is returned.
                if ((constantThirteen() + constantOne()) * constantThirteen() % constantTwo() != constantZero()) {
                }
                return responseData.getCode();
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public String description() {
        try {
            if ((constantThirteen() + constantOne()) * constantThirteen() % constantTwo() != constantZero()) {
            }
            // The field is read once into a local, so the null check and the getDescription call
            // use the same reference.
            ResponseData responseData = this.response;
            if (responseData == null) {
                return "";
            }
            return responseData.getDescription();
        } catch (Exception e) {
            throw e;
        }
    }

    public ResponseData getResponse() {
        try {
            try {
                if ((constantThirteen() + constantOne()) * constantThirteen() % constantTwo() != constantZero()) {
                }
                return this.response;
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public void setResponse(ResponseData response) {
        try {
            try {
                if ((constantThirteen() + constantOne()) * constantThirteen() % constantTwo() != constantZero()) {
                }
                this.response = response;
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public static int constantZero() {
        return 0;
    }

    public static int constantOne() {
        return 1;
    }

    public static int constantTwo() {
        return 2;
    }

    public static int constantThirteen() {
        return 13;
    }
}
