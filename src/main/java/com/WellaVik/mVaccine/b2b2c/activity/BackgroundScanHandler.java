package com.WellaVik.mVaccine.b2b2c.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Hands the scan's messages to BackgroundScanActivity on the main thread. */
public final class BackgroundScanHandler extends Handler {
    public final BackgroundScanActivity activity;

    public BackgroundScanHandler(BackgroundScanActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        BackgroundScanActivity.runHandleMessage(activity, msg);
    }
}
