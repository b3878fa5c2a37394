/*
 * Holds four device and operating-system strings (csr, a device fingerprint, osFirmwireBuild and
 * an OS version) as a serializable bean that callers fill through setters and read back through
 * getters. Each accessor also evaluates integer arithmetic over the static returnZero/One/Two/Five
 * helpers. None of those results reaches a field or a return value, so every string passes through
 * unchanged. The class shares no state beyond its four fields and needs no call order; a getter
 * called before its setter returns null.
 */
package com.dorletec.opensdk.model.data;

import java.io.Serializable;

public class OsInfoData implements Serializable {
    public String getCsr() {
        int five = returnFive();
        int i = five * (returnOne() + five) % returnTwo();
        int five1 = returnFive();
        int i1 = five1 * (returnOne() + five1) % returnTwo();
        // csr is returned as stored; both products above are 5 * (1 + 5) % 2 = 30 % 2 = 0 and feed
        // nothing.
        return csr;
    }

    public void setCsr(String csr) {
        // Each half of the guard works out (5 + 1) * 5 % 2 = 30 % 2 = 0, which equals
        // returnZero(), so the block never runs and csr is always assigned below.
        if ((returnFive() + returnOne()) * returnFive() % returnTwo()
                != returnZero() && (returnFive() + returnOne())
                * returnFive() % returnTwo() != returnZero()) {
            int i = (returnFive() + returnOne()) * returnFive()
                    % returnTwo();
            returnZero();
        }
        this.csr = csr;
    }

    private String csr;

    public String getDeviceFingerPrint() {
        return deviceFingerPrint;
    }

    public void setDeviceFingerPrint(String deviceFingerPrint) {
        this.deviceFingerPrint = deviceFingerPrint;
        // The field is already set at this point; the test again gives 30 % 2 = 0, so the block is
        // skipped.
        if ((returnFive() + returnOne()) * returnFive() % returnTwo()
                != returnZero()) {
            int i = (returnFive() + returnOne()) * returnFive()
                    % returnTwo();
            returnZero();
        }
    }

    private String deviceFingerPrint;

    public String getOsFirmwireBuild() {
        int five = returnFive();
        int i = five * (returnOne() + five) % returnTwo();
        int five1 = returnFive();
        int i1 = five1 * (returnOne() + five1) % returnTwo();
        int i2 = (returnFive() + returnOne()) * returnFive() % returnTwo();
        returnZero();
        return osFirmwireBuild;
    }

    public void setOsFirmwireBuild(String osFirmwireBuild) {
        // Same 30 % 2 = 0 test, false every time, so osFirmwireBuild is stored whatever the
        // argument, null included.
        if ((returnFive() + returnOne()) * returnFive() % returnTwo()
                != returnZero()) {
            int five = returnFive();
            int i = five * (returnOne() + five) % returnTwo();
            int five1 = returnFive();
            int i1 = five1 * (returnOne() + five1) % returnTwo();
        }
        this.osFirmwireBuild = osFirmwireBuild;
    }

    private String osFirmwireBuild;

    public String getOsVersion() {
        // The guard is false (30 % 2 = 0), so the getter simply returns osVersion.
        if ((returnFive() + returnOne()) * returnFive() % returnTwo()
                != returnZero()) {
            int five = returnFive();
            int i = five * (returnOne() + five) % returnTwo();
            int five1 = returnFive();
            int i1 = five1 * (returnOne() + five1) % returnTwo();
        }
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        int five = returnFive();
        int i = five * (returnOne() + five) % returnTwo();
        int i1 = (returnFive() + returnOne()) * returnFive() % returnTwo();
        returnZero();
        this.osVersion = osVersion;
    }

    private String osVersion;
    /**
     * Changing these constants would change the guard results above, but the guarded blocks only
     * assign locals, so stored and returned values stay the same.
     */
    public static int returnZero(){
        return 0;
    }
    public static int returnOne(){
        return 1;
    }
    public static int returnTwo(){
        return 2;
    }
    public static int returnFive(){
        return 5;
    }


}
