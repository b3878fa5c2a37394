package com.WellaVik.mVaccine.b2b2c.activity;

import android.content.DialogInterface;

import com.WellaVik.mVaccine.b2b2c.util.ScanNotifier;
/** A root-manager app was found (93): the screen ends with 1200. */
public final class ConfirmListener implements DialogInterface.OnClickListener {
    public final ScanHandler handler;

    public ConfirmListener(ScanHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ScanActivity.setScanState(handler.activity, 2);
        ScanNotifier.finishWithResult(handler.activity, 1200, new String[0]);
        handler.activity.finish();    }
}
