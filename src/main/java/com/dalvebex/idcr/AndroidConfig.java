package com.dalvebex.idcr;

import com.dalvebex.idcr.types.ScannerType;

/**
 * Settings of a reader screen, set field by field by the app before the recognizer's view is
 * initialised.
 */
public class AndroidConfig {
    /** licence file in the app's assets */
    public String licenseKeyFile;
    /** JSON of the detection thresholds (guideline and completion time-outs in seconds, ...) */
    public String jsonThresholdInfo;
    public boolean thresholdPreset;
    public boolean enableFullScreen;
    /** true hides the overlay view's guide frame */
    public boolean disableDefaultRectView;
    /** true lets a scan run without the completion time-out */
    public boolean timeoutDisabled;
    public boolean bypassThresholdInfo;
    /** how many consecutive frames must read the same fields before the result is given */
    public int idVerificationCnt = 1;
    /** largest distance between guide frame and detected card, as a share of the frame width */
    public float guide_rect_distance_limit;
    public boolean reqCropMarginImage;
    /** size of the card crop */
    public int cropWidth = 960;
    public int cropHeight = 604;
    /** margin added around the detected card before cropping, as a share of its size */
    public float extendRatio;
    /** mask the areas holding personal numbers in the result images */
    public boolean applyMask;
    public boolean reqFullMaskImage;
    public ScannerType scannerType = ScannerType.ID;
}
