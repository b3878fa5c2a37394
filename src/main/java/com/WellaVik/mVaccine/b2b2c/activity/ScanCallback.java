package com.WellaVik.mVaccine.b2b2c.activity;

import android.content.pm.PackageManager;

import com.solrelia.smartmedic.VLog;
import com.solrelia.smartmedic.core.SmartMedicJni;

/**
 * The engine's events of ScanActivity's scan: the app being scanned, the counts of apps done and
 * of detections (kept in the detection list), each shown as progress (message 0).
 */
public final class ScanCallback implements SmartMedicJni.Callback {
    public final ScanActivity activity;

    public ScanCallback(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(int type, String extra) {
        if (type == SmartMedicJni.CB_START) {
            ScanActivity.setTotalCount(activity, Math.max(1, activity.getPackageManager().getInstalledPackages(0).size()));
            ScanActivity.setScannedCount(activity, 0);
            ScanActivity.setCompletedCount(activity, 0);
        } else if (type == SmartMedicJni.CB_FILE_START) {
            ScanActivity.setResultAppName(activity, label(extra));
        } else if (type == SmartMedicJni.CB_FILE_END) {
            ScanActivity.incrementScannedCount(activity);
            if (extra != null && extra.length() > 0) {
                String[] detection = extra.split("\t");
                ScanActivity.incrementErrorCount(activity);
                try {
                    ScanActivity.getDbManager().insertVList(detection[0], detection[1], detection[2], "");
                } catch (RuntimeException e) {
                    VLog.log(ScanActivity.getLogTag(), "detection list: " + e.getMessage());
                }
            }
            ScanActivity.incrementCompletedCount(activity);
            activity.handler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onRootEvent(int type, String extra) {
        VLog.log(ScanActivity.getLogTag(), "root event " + type + " " + extra);
    }

    private String label(String packageName) {
        try {
            PackageManager pm = activity.getPackageManager();
            return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return packageName;
        }
    }
}
