package com.WellaVik.mVaccine.b2b2c.activity;

import android.content.DialogInterface;

/** The phone is rooted and the user goes on anyway (96): the scan goes on. */
public final class RetryListener implements DialogInterface.OnClickListener {
    public final ScanHandler handler;

    public RetryListener(ScanHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ScanActivity.setScanState(handler.activity, 1);
    }
}
