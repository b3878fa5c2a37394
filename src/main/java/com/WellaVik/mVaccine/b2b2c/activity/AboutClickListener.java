package com.WellaVik.mVaccine.b2b2c.activity;

import android.view.View;

/** The about screen closes when touched. */
public final class AboutClickListener implements View.OnClickListener {
    public final BackgroundScanActivity activity;

    public AboutClickListener(BackgroundScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
