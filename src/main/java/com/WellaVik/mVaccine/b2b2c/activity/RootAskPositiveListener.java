package com.WellaVik.mVaccine.b2b2c.activity;

import android.content.DialogInterface;

/** The phone is rooted and the user goes on anyway (96): the scan goes on. */
public final class RootAskPositiveListener implements DialogInterface.OnClickListener {
    public final BackgroundScanActivity activity;

    public RootAskPositiveListener(BackgroundScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        BackgroundScanActivity.rootCheckState = BackgroundScanActivity.ROOT_CHECK_PASSED;
    }
}
