package com.WellaVik.mVaccine.b2b2c.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.WellaVik.mVaccine.b2b2c.util.ResultHelper;
import com.solrelia.smartmedic.core.SmartMedicScannerImpl;

/** The app asks the running background scan to stop: the scan stops and the screen ends with 1401. */
public final class BackgroundScanReceiver extends BroadcastReceiver {
    public final BackgroundScanActivity activity;

    public BackgroundScanReceiver(BackgroundScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SmartMedicScannerImpl scanner = BackgroundScanActivity.getScanner(activity);
        if (scanner != null) {
            scanner.stopScan();
        }
        if (!activity.resultSent) {
            activity.resultSent = true;
            ResultHelper.sendResult(activity, 1401, new String[0]);
        }
        activity.finish();
    }
}
