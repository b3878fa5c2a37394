package com.WellaVik.mVaccine.b2b2c.activity;

import android.content.DialogInterface;

import com.WellaVik.mVaccine.b2b2c.util.ResultHelper;

/** A root-manager app was found (93): the screen ends with 1200. */
public final class RootingAppListener implements DialogInterface.OnClickListener {
    public final BackgroundScanActivity activity;

    public RootingAppListener(BackgroundScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        BackgroundScanActivity.rootCheckState = BackgroundScanActivity.ROOT_CHECK_FAILED;
        activity.resultSent = true;
        ResultHelper.sendResult(activity, 1200, new String[0]);
        activity.finish();
    }
}
