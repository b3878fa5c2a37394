/*
 * Holds identifying details of one device: an ID, IMEI, manufacturer fingerprint, OS name, model,
 * product and a nested OsInfoData, each read and written through its own getter and setter. The
 * fields have no defaults, so each getter returns null until its setter has run. The accessors
 * share only the instance fields and can be called in any order. Most accessors first evaluate a
 * guard built from the static constant helpers at the bottom of the class, and their catch blocks
 * pass any exception on unchanged.
 */
package com.dorletec.opensdk.model.data;

import java.io.Serializable;

/**
 * Because the class implements Serializable, its fields form its serialized state, and the nested
 * osInfo can only be written out if OsInfoData is serializable too.
 */
public class DeviceInfoData implements Serializable {
    private String deviceId;
    private String imei;
    private String mfgFingerPrint;
    private String mobileOs;
    private String model;
    private OsInfoData osInfo;
    private String product;

    public String getDeviceId() {
        try {
            // The guard works out to (91 + 1) * 91 = 8372 and 8372 % 2 = 0, so the comparison with
            // zero is false and control goes straight to the return.
            if ((constantNinetyOne() + constantOne()) * constantNinetyOne() % constantTwo() != constantZero()) {
            }
            return this.deviceId;
        } catch (Exception e) {
            // The catch rethrows the same exception object, and because the try body throws no
            // checked exception, Java's precise rethrow lets the getter omit a throws clause.
            throw e;
        }
    }

    public String getImei() {
        try {
            try {
                // The field is copied into a local before the guard, and that local is the value
                // returned.
                String imei = this.imei;
                if ((constantNinetyOne() + constantOne()) * constantNinetyOne() % constantTwo() != constantZero()) {
                }
                return imei;
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public String getMfgFingerPrint() {
        try {
            try {
                if ((constantNinetyOne() + constantOne()) * constantNinetyOne() % constantTwo() != constantZero()) {
                }
                return this.mfgFingerPrint;
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public String getMobileOs() {
        try {
            // A negative size always throws NegativeArraySizeException, which is ignored.
            int[] array = new int[-1];
        } catch (Exception e) {
        }
        // The catch above lets execution reach this line on every call, so callers always get the
        // stored OS name or null.
        return this.mobileOs;
    }

    public String getModel() {
        try {
            try {
                if ((constantNinetyOne() + constantOne()) * constantNinetyOne() % constantTwo() != constantZero()) {
                }
                return this.model;
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public OsInfoData getOsInfo() {
        try {
            try {
                if ((constantNinetyOne() + constantOne()) * constantNinetyOne() % constantTwo() != constantZero()) {
                }
                return this.osInfo;
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public String getProduct() {
        try {
            try {
                if ((constantNinetyOne() + constantOne()) * constantNinetyOne() % constantTwo() != constantZero()) {
                }
                return this.product;
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public void setDeviceId(String deviceId) {
        try {
            try {
                if ((constantNinetyOne() + constantOne()) * constantNinetyOne() % constantTwo() != constantZero()) {
                }
                // The inner and outer catch blocks both rethrow unchanged, so the nesting alters
                // neither the exception type nor the order in which failures reach the caller.
                this.deviceId = deviceId;
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public void setImei(String imei) {
        try {
            try {
                if ((constantNinetyOne() + constantOne()) * constantNinetyOne() % constantTwo() != constantZero()) {
                }
                this.imei = imei;
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public void setMfgFingerPrint(String mfgFingerPrint) {
        try {
            try {
                if ((constantNinetyOne() + constantOne()) * constantNinetyOne() % constantTwo() != constantZero()) {
                }
                this.mfgFingerPrint = mfgFingerPrint;
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public void setMobileOs(String mobileOs) {
        try {
            // Unlike the other setters, this one has a catch that drops any exception instead of
            // rethrowing it.
            this.mobileOs = mobileOs;
        } catch (Exception e) {
        }
    }

    public void setModel(String model) {
        try {
            if ((constantNinetyOne() + constantOne()) * constantNinetyOne() % constantTwo() != constantZero()) {
            }
            this.model = model;
        } catch (Exception e) {
            throw e;
        }
    }

    public void setOsInfo(OsInfoData osInfo) {
        try {
            try {
                if ((constantNinetyOne() + constantOne()) * constantNinetyOne() % constantTwo() != constantZero()) {
                }
                this.osInfo = osInfo;
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public void setProduct(String product) {
        try {
            if ((constantNinetyOne() + constantOne()) * constantNinetyOne() % constantTwo() != constantZero()) {
            }
            this.product = product;
            // The guard is evaluated again after the assignment and is false with the same 8372 %
            // 2 = 0 result, so storing the product is the only effect of this setter.
            if ((constantNinetyOne() + constantOne()) * constantNinetyOne() % constantTwo() != constantZero()) {
            }
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * These public static helpers need no instance and supply the 0, 1, 2 and 91 used in every
     * guard in this class.
     */
    public static int constantZero() {
        return 0;
    }

    public static int constantOne() {
        return 1;
    }

    public static int constantTwo() {
        return 2;
    }

    public static int constantNinetyOne() {
        return 91;
    }
}
