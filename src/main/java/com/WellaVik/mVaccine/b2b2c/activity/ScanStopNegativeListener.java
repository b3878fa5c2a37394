package com.WellaVik.mVaccine.b2b2c.activity;

import android.content.DialogInterface;

/** The user does not stop after all: the scan starts again. */
public final class ScanStopNegativeListener implements DialogInterface.OnClickListener {
    public final BackgroundScanActivity activity;

    public ScanStopNegativeListener(BackgroundScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        new Thread(() -> BackgroundScanActivity.runInitScanner(activity)).start();
    }
}
