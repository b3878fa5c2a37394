package com.WellaVik.mVaccine.b2b2c.activity;

import com.solrelia.smartmedic.VLog;
import com.solrelia.smartmedic.core.SmartMedicJni;

/**
 * The engine's events of a background scan: each app done counts, each detection is kept in the
 * detection list and counted, the end of the scan is message 97.
 */
public final class ScannerCallback implements SmartMedicJni.Callback {
    public final BackgroundScanActivity activity;

    public ScannerCallback(BackgroundScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(int type, String extra) {
        if (type == SmartMedicJni.CB_FILE_START) {
            BackgroundScanActivity.nextScanCount(activity);
        } else if (type == SmartMedicJni.CB_FILE_END && extra != null && extra.length() > 0) {
            String[] detection = extra.split("\t");
            BackgroundScanActivity.nextDetectedCount(activity);
            try {
                BackgroundScanActivity.getDbManager().insertVList(detection[0], detection[1], detection[2], "");
            } catch (RuntimeException e) {
                VLog.log(BackgroundScanActivity.getTag(), "detection list: " + e.getMessage());
            }
        } else if (type == SmartMedicJni.CB_END) {
            BackgroundScanActivity.getHandler(activity).sendEmptyMessage(97);
        }
    }

    @Override
    public void onRootEvent(int type, String extra) {
        VLog.log(BackgroundScanActivity.getTag(), "root event " + type + " " + extra);
    }
}
