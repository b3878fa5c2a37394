package com.WellaVik.mVaccine.b2b2c.activity;

import android.content.DialogInterface;

import com.WellaVik.mVaccine.b2b2c.util.ScanNotifier;
/** The phone is rooted and the user does not go on (96): the screen ends with 1210. */
public final class PermissionChecker implements DialogInterface.OnClickListener {
    public final ScanHandler handler;

    public PermissionChecker(ScanHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ScanActivity.setScanState(handler.activity, 2);
        ScanNotifier.finishWithResult(handler.activity, 1210, new String[0]);
        handler.activity.finish();    }
}
