package com.WellaVik.mVaccine.b2b2c.activity;

import android.view.View;

/** The cancel button of the scan's progress dialog asks whether to stop the scan. */
public final class PbkdfUtil implements View.OnClickListener {
    public final ScanHandler handler;

    public PbkdfUtil(ScanHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        ScanActivity.invokeShowCancelDialog(handler.activity);
    }
}
