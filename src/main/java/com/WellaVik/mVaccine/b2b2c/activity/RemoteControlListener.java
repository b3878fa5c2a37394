package com.WellaVik.mVaccine.b2b2c.activity;

import android.content.DialogInterface;

import com.WellaVik.mVaccine.b2b2c.util.ResultHelper;

/** A remote-control app was found (200): the screen ends with 1250. */
public final class RemoteControlListener implements DialogInterface.OnClickListener {
    public final BackgroundScanActivity activity;

    public RemoteControlListener(BackgroundScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        BackgroundScanActivity.rootCheckState = BackgroundScanActivity.ROOT_CHECK_FAILED;
        activity.resultSent = true;
        ResultHelper.sendResult(activity, 1250, new String[0]);
        activity.finish();
    }
}
