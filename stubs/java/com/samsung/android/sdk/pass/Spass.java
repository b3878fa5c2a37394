package com.samsung.android.sdk.pass;

import android.content.Context;

import com.samsung.android.sdk.SsdkUnsupportedException;

/**
 * Stand-in for the Samsung Pass SDK's entry point (a device SDK no registry serves). This host is
 * no Samsung device: initialize succeeds and no feature is enabled, so callers fall back.
 */
public class Spass {
    private Context context;

    public void initialize(Context context) throws SsdkUnsupportedException {
        this.context = context;
    }

    public boolean isFeatureEnabled(int type) {
        return false;
    }
}
