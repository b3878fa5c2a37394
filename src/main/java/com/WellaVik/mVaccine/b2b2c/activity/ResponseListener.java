package com.WellaVik.mVaccine.b2b2c.activity;

import android.content.DialogInterface;

/** A notice was read: the screen ends. */
public final class ResponseListener implements DialogInterface.OnClickListener {
    public final ScanHandler handler;

    public ResponseListener(ScanHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        handler.activity.finish();
    }
}
