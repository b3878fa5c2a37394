package com.WellaVik.mVaccine.b2b2c.activity;

import android.content.DialogInterface;

import com.WellaVik.mVaccine.b2b2c.util.ScanNotifier;

/** The user stops the scan: the screen ends with 1401. */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final ScanActivity activity;

    public ConfirmClickListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ScanActivity.setCanceled(activity, true);
        ScanActivity.setScanState(activity, 2);
        ScanNotifier.finishWithResult(activity, 1401, new String[0]);
        activity.finish();
    }
}
