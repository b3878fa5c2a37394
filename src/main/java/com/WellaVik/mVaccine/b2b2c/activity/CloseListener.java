package com.WellaVik.mVaccine.b2b2c.activity;

import android.content.DialogInterface;

import com.WellaVik.mVaccine.b2b2c.util.ScanNotifier;
/** A remote-control app was found (200): the screen ends with 1250. */
public final class CloseListener implements DialogInterface.OnClickListener {
    public final ScanHandler handler;

    public CloseListener(ScanHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ScanActivity.setScanState(handler.activity, 2);
        ScanNotifier.finishWithResult(handler.activity, 1250, new String[0]);
        handler.activity.finish();    }
}
