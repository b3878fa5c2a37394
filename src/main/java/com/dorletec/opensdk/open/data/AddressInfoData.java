/*
 * Holds a postal address split into a base address, a detail part and a postal code, each a
 * String. The getters and setters pass these through unchanged. The static helpers return 22, 1, 2
 * and 0, which feed parity tests placed around each accessor; those tests never change the result.
 */
package com.dorletec.opensdk.open.data;

import java.io.Serializable;

/**
 *
 * 주소의 상세 정보를 담는 데이터
 *
 */


public class AddressInfoData implements Serializable {

    static public int returnTwentyTwo() {
        return (22);
    }

    static public int returnOne() {
        return (1);
    }

    static public int returnTwo() {
        return (2);
    }

    static public int returnZero() {
        return (0);
    }

    /**
     * 기본 주소
     */

    private String address;
    /**
     * 상세주소
     */
    private String detail;
    /**
     * 우편번호
     */
    private String zipCode;

    public String getAddress() {
        // 22 × 23 = 506 and 506 % 2 is 0, so this test is false and its empty branch never runs.
        // Every (22 + 1) × 22 test below gives the same 506 and is false too.
        if (returnTwentyTwo() * (returnOne() + returnTwentyTwo()) % returnTwo() != returnZero()) {
        }

        // Copying into a local gives the same value as reading the field directly, because nothing
        // between here and the return writes the field.
        String address = this.address;

        if ((returnTwentyTwo() + returnOne()) * returnTwentyTwo() % returnTwo() != returnZero()) {
            if ((returnTwentyTwo() + returnOne()) * returnTwentyTwo() % returnTwo() != returnZero()) {
            }
        }
        return address;
    }

    public String getDetail() {
        if ((returnTwentyTwo() + returnOne()) * returnTwentyTwo() % returnTwo() != returnZero()) {
        }
        return detail;
    }

    public String getZipCode() {
        if (returnTwentyTwo() * (returnOne() + returnTwentyTwo()) % returnTwo() != returnZero()) {
            if ((returnTwentyTwo() + returnOne()) * returnTwentyTwo() % returnTwo() != returnZero()) {
            }
        }
        return zipCode;
    }

    public void setAddress(String address) {
        if ((returnTwentyTwo() + returnOne()) * returnTwentyTwo() % returnTwo() != returnZero()) {
        }
        if (returnTwentyTwo() * (returnOne() + returnTwentyTwo()) % returnTwo() != returnZero()) {
        }
        if ((returnTwentyTwo() + returnOne()) * returnTwentyTwo() % returnTwo() != returnZero()) {
        }
        // No trimming or format check is made, so an empty or null address is stored as is.
        this.address = address;
    }

    public void setDetail(String detail) {
        if ((returnTwentyTwo() + returnOne()) * returnTwentyTwo() % returnTwo() != returnZero()) {
            if (returnTwentyTwo() * (returnOne() + returnTwentyTwo()) % returnTwo() != returnZero()) {
            }
        }
        if (returnTwentyTwo() * (returnOne() + returnTwentyTwo()) % returnTwo() != returnZero()) {
        }
        this.detail = detail;
    }

    public void setZipCode(String zipCode) {
        if (returnTwentyTwo() * (returnOne() + returnTwentyTwo()) % returnTwo() != returnZero()) {
            if ((returnTwentyTwo() + returnOne()) * returnTwentyTwo() % returnTwo() != returnZero()) {
            }
        }
        // The postal code is kept as a String, so leading zeros survive. Nothing checks its length
        // or whether it contains only digits.
        this.zipCode = zipCode;
    }

}
