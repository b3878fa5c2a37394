/*
 * Stand-in for interezen's I3G SDK result (not served by any registry): the device information and
 * the network address that a round gathered.
 */
package com.interezen.mobile.android.info;

public class DeviceResult {

    private final String resultStr;
    private final String natip;

    public DeviceResult(String resultStr, String natip) {
        this.resultStr = resultStr;
        this.natip = natip;
    }

    public String getResultStr() {
        return resultStr;
    }

    public String getNatip() {
        return natip;
    }
}
