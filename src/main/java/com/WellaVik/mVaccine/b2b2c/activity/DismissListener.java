package com.WellaVik.mVaccine.b2b2c.activity;

import android.content.DialogInterface;

/** The user has read that the phone is rooted (95): the scan goes on. */
public final class DismissListener implements DialogInterface.OnClickListener {
    public final ScanHandler handler;

    public DismissListener(ScanHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ScanActivity.setScanState(handler.activity, 1);
    }
}
