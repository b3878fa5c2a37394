package com.WellaVik.mVaccine.b2b2c.activity;

import android.content.DialogInterface;

/** The user does not stop after all: the scan starts again. */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final ScanActivity activity;

    public CancelClickListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ScanActivity.setCancelRequested(activity, false);
        ScanActivity.setStopping(activity, false);
        new ScanThread(activity).start();
    }
}
