package com.dalvebex.idcr.result;

import com.dalvebex.idcr.data.Rect;

/**
 * Fields read from one identity card image. idType is 1 for a resident registration card and 2
 * for a driver's licence; rrn holds the 13 digits, issueDate is yyyyMMdd and licenseNumber the 15
 * characters of a licence number. cardRect is where the card lies in the image, photoRect where
 * its face photo lies and maskRects the areas holding personal numbers, to be masked.
 */
public class IDCRScanResult extends ScanResult {
    public int idType;
    public String name;
    public String rrn;
    public String issueDate;
    public String licenseNumber;
    public Rect cardRect;
    public Rect photoRect;
    public Rect[] maskRects = new Rect[0];
}
