package com.WellaVik.mVaccine.b2b2c.activity;

import android.content.DialogInterface;

import com.WellaVik.mVaccine.b2b2c.util.ResultHelper;

/** The user stops the scan: the screen ends with 1401. */
public final class ScanStopPositiveListener implements DialogInterface.OnClickListener {
    public final BackgroundScanActivity activity;

    public ScanStopPositiveListener(BackgroundScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.resultSent = true;
        ResultHelper.sendResult(activity, 1401, new String[0]);
        activity.finish();
    }
}
