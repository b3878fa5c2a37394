package com.ai.obf;

/** The non-face-to-face step's values that the web page hands the ID scan (SignHost.startIdScan). */
public final class IdScanData {
    public static String extra;
    public static String extraPayload;
    public static String nftfTransactionNo;
    public static String transactionCode;
    public static String groupCode;
    public static String totalStep;
    public static String currentStep;
    public static String newCustomer;
    public static String nextMenu;
    public static String ocrType;
    public static String customerCharNo;
    public static String callType;
    public static String customerName;

    private IdScanData() {
    }
}
