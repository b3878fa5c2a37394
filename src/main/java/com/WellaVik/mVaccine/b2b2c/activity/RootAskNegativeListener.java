package com.WellaVik.mVaccine.b2b2c.activity;

import android.content.DialogInterface;

import com.WellaVik.mVaccine.b2b2c.util.ResultHelper;

/** The phone is rooted and the user does not go on (96): the screen ends with 1210. */
public final class RootAskNegativeListener implements DialogInterface.OnClickListener {
    public final BackgroundScanActivity activity;

    public RootAskNegativeListener(BackgroundScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        BackgroundScanActivity.rootCheckState = BackgroundScanActivity.ROOT_CHECK_FAILED;
        activity.resultSent = true;
        ResultHelper.sendResult(activity, 1210, new String[0]);
        activity.finish();
    }
}
