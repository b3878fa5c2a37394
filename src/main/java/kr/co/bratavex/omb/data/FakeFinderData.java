/*
 * Holds one app-check record: a type, package id, package name, result, reason code and first-time
 * flag, set by the six-argument constructor and changed through setters. It also has static
 * helpers that undo an alternating-key character XOR.
 */
package kr.co.bratavex.omb.data;

public class FakeFinderData {

    /**
     * These initial values never show, because the only constructor assigns all six fields.
     */
    private int appType = -1;
    private String appPackageId = "";
    private String appPackageName = "";
    private String result = "";
    private String reasonCode = "";
    private boolean isFirst = true;

    public boolean isFirst() {
        return isFirst;
    }

    public String getResult() {
        return result;
    }

    public FakeFinderData(int appType, String appPackageId, String appPackageName, String result, String reasonCode, boolean isFirst) {
        this.appType = appType;
        this.appPackageId = appPackageId;
        this.appPackageName = appPackageName;
        this.result = result;
        this.reasonCode = reasonCode;
        this.isFirst = isFirst;
    }

    public void setAppPackageId(String appPackageId) {
        this.appPackageId = appPackageId;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public String getAppPackageId() {
        return appPackageId;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public int getAppType() {
        return appType;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    // XOR-decodes a string from the end, alternating the keys 'a' and '0'
    public static String restoreText(Object arg0) {
        // A non-String argument throws ClassCastException here, and null throws
        // NullPointerException on the length call just below.
        String tmp = (String) arg0;
        char[] arrChrs = new char[tmp.length()];

        // Keys are chosen by distance from the end. For a length-3 input, index 2 uses 'a', index
        // 1 uses '0' and index 0 uses 'a'; for length 4, index 0 gets '0'. Because XOR undoes
        // itself, passing the output through again restores the input.
        for (int i = tmp.length() - 1; i >= 0; ) {
            arrChrs[i] = (char) (tmp.charAt(i--) ^ 'a');
            // Ends an odd-length input right after index 0 has taken the 'a' key, so index -1 is
            // never read.
            if (i < 0)
                break;
            arrChrs[i] = (char) (tmp.charAt(i--) ^ '0');
        }
        return new String(arrChrs);
    }

    /** The same decoder as restoreText, under the name its callers use. */
    public static String decodeString(Object value) {
        return restoreText(value);
    }

    /** The same decoder under the names the bridge's callers use. */
    public static String decrypt(String value) {
        return restoreText(value);
    }

    /**
     * Third alias; all three helpers return exactly what restoreText returns for the same
     * argument.
     */
    public static String restoreString(String value) {
        return restoreText(value);
    }
}
