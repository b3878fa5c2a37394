package com.WellaVik.mVaccine.b2b2c.activity;

import android.content.DialogInterface;

/** The user has read that the phone is rooted (95): the scan goes on. */
public final class RootNoticeListener implements DialogInterface.OnClickListener {
    public final BackgroundScanActivity activity;

    public RootNoticeListener(BackgroundScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        BackgroundScanActivity.rootCheckState = BackgroundScanActivity.ROOT_CHECK_PASSED;
    }
}
