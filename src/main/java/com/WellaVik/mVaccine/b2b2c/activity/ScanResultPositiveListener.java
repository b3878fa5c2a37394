package com.WellaVik.mVaccine.b2b2c.activity;

import android.content.DialogInterface;

/** Malware was found and the user looks at it: the result log opens. */
public final class ScanResultPositiveListener implements DialogInterface.OnClickListener {
    public final BackgroundScanActivity activity;

    public ScanResultPositiveListener(BackgroundScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        BackgroundScanActivity.startResultLog(activity);
    }
}
