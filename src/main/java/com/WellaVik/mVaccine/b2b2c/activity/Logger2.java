package com.WellaVik.mVaccine.b2b2c.activity;

import android.content.DialogInterface;

import com.WellaVik.mVaccine.b2b2c.util.ScanNotifier;
/** The engine could not be made ready (92): the screen ends with 1240. */
public final class Logger2 implements DialogInterface.OnClickListener {
    public final ScanHandler handler;

    public Logger2(ScanHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ScanActivity.setScanState(handler.activity, 2);
        ScanNotifier.finishWithResult(handler.activity, 1240, new String[0]);
        handler.activity.finish();    }
}
