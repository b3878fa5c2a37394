package com.WellaVik.mVaccine.b2b2c.activity;

import android.content.DialogInterface;

import com.WellaVik.mVaccine.b2b2c.util.ResultHelper;

/** The engine could not be made ready (92): the screen ends with 1240. */
public final class VerifyFailListener implements DialogInterface.OnClickListener {
    public final BackgroundScanActivity activity;

    public VerifyFailListener(BackgroundScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        BackgroundScanActivity.rootCheckState = BackgroundScanActivity.ROOT_CHECK_FAILED;
        activity.resultSent = true;
        ResultHelper.sendResult(activity, 1240, new String[0]);
        activity.finish();
    }
}
