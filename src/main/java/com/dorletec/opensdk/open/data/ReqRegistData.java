/*
 * Collects the fields of a registration request, including nested address and push-info objects,
 * in a serializable object with one getter and setter per field. Most accessors also evaluate
 * integer expressions built from the static helpers at the end of the class and discard them.
 * Every such condition reduces either to 0 != 0 or to an even product mod 2, so no branch runs and
 * each accessor just reads or writes its field. A few accessors, such as the birth-date getter and
 * the gender setter, touch the field alone.
 */
package com.dorletec.opensdk.open.data;

import java.io.Serializable;

public class ReqRegistData implements Serializable {
    private AddressInfoData addressInfo;
    private String birthDate;
    private String ci;
    private String gender;
    private String loginId;
    private String loginPassword;
    private String mobileNumber;
    private String nationality;
    private PushInfoData pushInfo;
    private String userName;

    public AddressInfoData getAddressInfo() {
        int seed = constantSeven();
        // 7*(1+7) = 56 is even, so the first test fails and the && short-circuits, skipping both
        // the second test and the block.
        if (seed * (constantOne() + seed) % constantTwo() != 0
                && (((constantSeven() + constantOne()) * constantSeven()) % constantTwo()) != constantZero()) {
            int nextSeed = constantSeven();
            int check = nextSeed * (constantOne() + nextSeed) % constantTwo();
        }
        return addressInfo;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getCi() {
        // (7+1)*7 = 56 and 56 % 2 = 0; the value is dropped and ci is returned as read.
        int check = ((constantSeven() + constantOne()) * constantSeven()) % constantTwo();
        constantZero();
        String ci = this.ci;
        int seed = constantSeven();
        check = seed * (constantOne() + seed) % constantTwo();
        return ci;
    }

    public String getGender() {
        String gender = this.gender;
        // The condition compares 0 with 0, so the block never runs; the field was already copied
        // into the local before it.
        if ((((constantSeven() + constantOne()) * constantSeven()) % constantTwo())
                != constantZero()) {
            int check = ((constantSeven() + constantOne()) * constantSeven()) % constantTwo();
            constantZero();
        }
        int seed = constantSeven();
        int check = ((seed + constantOne()) * constantSeven()) % constantTwo();
        constantZero();
        return gender;
    }

    public String getLoginId() {
        int seed = constantSeven();
        // 56 % 2 = 0 fails the != 0 test, so only the return affects the caller.
        if (seed * (constantOne() + seed) % constantTwo() != 0) {
            int check = ((constantSeven() + constantOne()) * constantSeven()) % constantTwo();
            constantZero();
        }
        return loginId;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public String getMobileNumber() {
        // Each check assignment overwrites the last one and none is read; mobileNumber is the only
        // value that leaves the method.
        int check = ((constantSeven() + constantOne()) * constantSeven()) % constantTwo();
        constantZero();
        check = ((constantSeven() + constantOne()) * constantSeven()) % constantTwo();
        constantZero();
        String mobileNumber = this.mobileNumber;
        int seed = constantSeven();
        check = seed * (constantOne() + seed) % constantTwo();
        return mobileNumber;
    }

    public String getNationality() {
        String nationality = this.nationality;
        // Both operands are the same 0 != 0 test, so the block never runs and nationality is
        // returned as captured.
        if ((((constantSeven() + constantOne()) * constantSeven()) % constantTwo()) != constantZero()
                && (((constantSeven() + constantOne()) * constantSeven()) % constantTwo()) != constantZero()) {
            int seed = constantSeven();
            int check = seed * (constantOne() + seed) % constantTwo();
        }
        return nationality;
    }

    public PushInfoData getPushInfo() {
        PushInfoData pushInfo = this.pushInfo;
        int check = ((constantSeven() + constantOne()) * constantSeven()) % constantTwo();
        constantZero();
        return pushInfo;
    }

    public String getUserName() {
        String userName = this.userName;
        int seven = constantSeven();
        int one = constantOne();
        if ((((constantSeven() + constantOne()) * constantSeven()) % constantTwo())
                != constantZero()) {
            int seed = constantSeven();
            int check = seed * (constantOne() + seed) % constantTwo();
        }
        // sum is 7 + 1 = 8, giving 8*7 % 2 = 0, which is discarded.
        int sum = seven + one;
        int check = sum * constantSeven() % constantTwo();
        constantZero();
        return userName;
    }

    public void setAddressInfo(AddressInfoData addressInfo) {
        // check is assigned three times from expressions equal to 56 % 2 and never read; only the
        // final assignment changes state.
        int seed = constantSeven();
        int check = seed * (constantOne() + seed) % constantTwo();
        int nextSeed = constantSeven();
        int sum = constantSeven() + constantOne();
        check = sum * constantSeven() % constantTwo();
        constantZero();
        check = nextSeed * (constantOne() + nextSeed) % constantTwo();
        this.addressInfo = addressInfo;
    }

    public void setBirthDate(String birthDate) {
        int seed = constantSeven();
        int check = ((constantSeven() + constantOne()) * constantSeven()) % constantTwo();
        constantZero();
        if (seed * (constantOne() + seed) % constantTwo() != 0) {
            check = ((constantSeven() + constantOne()) * constantSeven()) % constantTwo();
            constantZero();
        }
        this.birthDate = birthDate;
    }

    public void setCi(String ci) {
        // The field is written first, so the arithmetic after it cannot affect the stored ci.
        this.ci = ci;
        int seven = constantSeven();
        int one = constantOne();
        int check = ((constantSeven() + constantOne()) * constantSeven()) % constantTwo();
        constantZero();
        int product = seven * (one + seven);
        // product is 7*8 = 56, so product % 2 is 0 and the branch is skipped.
        if (product % constantTwo() != 0) {
            int seed = constantSeven();
            check = seed * (constantOne() + seed) % constantTwo();
        }
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLoginId(String loginId) {
        int seed = constantSeven();
        int product = seed * (constantOne() + seed);
        int two = constantTwo();
        // product is 56 and two is 2, so the remainder is 0 and the block does not run.
        if (product % two != 0) {
            int nextSeed = constantSeven();
            int one = constantOne();
            int check = nextSeed * (one + nextSeed) % constantTwo();
        }
        int check = ((constantSeven() + constantOne()) * constantSeven()) % constantTwo();
        constantZero();
        this.loginId = loginId;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public void setMobileNumber(String mobileNumber) {
        int seed = constantSeven();
        int check = seed * (constantOne() + seed) % constantTwo();
        this.mobileNumber = mobileNumber;
    }

    public void setNationality(String nationality) {
        int seed = constantSeven();
        int check = seed * (constantOne() + seed) % constantTwo();
        check = ((constantSeven() + constantOne()) * constantSeven()) % constantTwo();
        constantZero();
        this.nationality = nationality;
    }

    public void setPushInfo(PushInfoData pushInfo) {
        // Stores the reference as passed; the trailing branch tests 56 % 2 != 0 and is skipped.
        this.pushInfo = pushInfo;
        int seed = constantSeven();
        if (seed * (constantOne() + seed) % constantTwo() != 0) {
            int nextSeed = constantSeven();
            int check = nextSeed * (constantOne() + nextSeed) % constantTwo();
        }
    }

    public void setUserName(String userName) {
        // The assignment comes before the test, and the test compares 0 with 0, so the stored name
        // is never touched again.
        this.userName = userName;
        if ((((constantSeven() + constantOne()) * constantSeven()) % constantTwo())
                != constantZero()) {
            int seed = constantSeven();
            int check = seed * (constantOne() + seed) % constantTwo();
        }
    }

    // Constant helpers used by the no-op arithmetic in the accessors.
    public static int constantSeven() {
        return (7);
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
