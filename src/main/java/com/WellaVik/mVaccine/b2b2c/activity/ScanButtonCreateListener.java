package com.WellaVik.mVaccine.b2b2c.activity;

import android.view.View;

/** The scan button of a new scan screen asks whether to stop it. */
public final class ScanButtonCreateListener implements View.OnClickListener {
    public final ScanActivity activity;

    public ScanButtonCreateListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ScanActivity.invokeShowCancelDialog(activity);
    }
}
