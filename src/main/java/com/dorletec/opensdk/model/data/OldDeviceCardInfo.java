/*
 * Describes a card on an older device through three fields: a string named par, a
 * PrepaidServiceType and a status string. Each field has a getter and a setter, which share only
 * the instance state and have no required call order. Guards built from the static constant
 * helpers are evaluated before the value is read or stored, and the catch blocks pass exceptions
 * on unchanged.
 */
package com.dorletec.opensdk.model.data;

import com.dorletec.opensdk.enums.PrepaidServiceType;

import java.io.Serializable;

public class OldDeviceCardInfo implements Serializable {
    private String par;
    private PrepaidServiceType prepaidType;
    private String status;

    public String getPar() {
        try {
            // The guard gives (20 + 1) * 20 = 420 and 420 % 2 = 0, so the comparison is false and
            // the stored par is returned.
            if ((constantTwenty() + constantOne()) * constantTwenty() % constantTwo() != constantZero()) {
            }
            return this.par;
        } catch (Exception e) {
            throw e;
        }
    }

    public PrepaidServiceType getPrepaidType() {
        try {
            int constantTwenty = constantTwenty();
            int constantOne = constantOne();
            try {
                if ((constantTwenty() + constantOne()) * constantTwenty() % constantTwo() != constantZero()) {
                }
                return this.prepaidType;
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public String getStatus() {
        try {
            try {
                // With 420 % 2 = 0 this test is true, so the getter returns the status from inside
                // this branch.
                if ((constantTwenty() + constantOne()) * constantTwenty() % constantTwo() == constantZero()) {
                    return this.status;
                }
                if ((constantTwenty() + constantOne()) * constantTwenty() % constantTwo() != constantZero()) {
                }
                return this.status;
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public void setPar(String par) {
        try {
            this.par = par;
        } catch (Exception e) {
            // The nested try catches the exception it throws itself and throws it again, so
            // setPar's caller receives the original exception unchanged.
            try {
                throw e;
            } catch (Exception e1) {
                throw e1;
            }
        }
    }

    public void setPrepaidType(PrepaidServiceType prepaidType) {
        try {
            try {
                if ((constantTwenty() + constantOne()) * constantTwenty() % constantTwo() != constantZero()) {
                }
                // The prepaid type is stored as given, and a null argument leaves the field null.
                this.prepaidType = prepaidType;
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public void setStatus(String status) {
        try {
            if ((constantTwenty() + constantOne()) * constantTwenty() % constantTwo() != constantZero()) {
            }
            try {
                this.status = status;
                // The guard is evaluated again after the status is stored, and with 420 % 2 = 0 it
                // is false, so the assignment is the setter's only effect.
                if ((constantTwenty() + constantOne()) * constantTwenty() % constantTwo() != constantZero()) {
                }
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

    /**
     * This value, together with 0, 1 and 2 from the other helpers, makes up every guard in this
     * class.
     */
    public static int constantTwenty() {
        return 20;
    }
}
