package com.WellaVik.mVaccine.b2b2c.activity;

import android.content.DialogInterface;

import com.WellaVik.mVaccine.b2b2c.util.ResultHelper;

/** Malware was found and the user leaves it: the screen ends with 1100. */
public final class ScanResultNegativeListener implements DialogInterface.OnClickListener {
    public final BackgroundScanActivity activity;

    public ScanResultNegativeListener(BackgroundScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.resultSent = true;
        ResultHelper.sendResult(activity, 1100, new String[0]);
        activity.finish();
    }
}
