package com.dalvebex.idcr.types;

/**
 * Kind of document a scanner reads. The scanner name is the one the reader screens use for the
 * scan callback: "idcard" for resident registration and driver's licence cards, "alien" and
 * "alienb" for the front and back of residence cards, "capture" for a plain document capture.
 */
public enum ScannerType {
    ID("idcard"),
    RESIDENCE("alien"),
    RESIDENCE_BACK("alienb"),
    CAPTURE("capture");

    private final String scannerName;

    ScannerType(String scannerName) {
        this.scannerName = scannerName;
    }

    public String getScannerName() {
        return scannerName;
    }
}
