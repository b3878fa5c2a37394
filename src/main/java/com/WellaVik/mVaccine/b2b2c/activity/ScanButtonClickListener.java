package com.WellaVik.mVaccine.b2b2c.activity;

import android.view.View;

/** The scan button, once the scan shows progress, asks whether to stop it. */
public final class ScanButtonClickListener implements View.OnClickListener {
    public final ScanActivity activity;

    public ScanButtonClickListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ScanActivity.invokeShowCancelDialog(activity);
    }
}
