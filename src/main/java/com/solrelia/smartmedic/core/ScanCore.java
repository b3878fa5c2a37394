package com.solrelia.smartmedic.core;

import android.content.Context;

/** Remembers when the user was told that the phone is rooted. */
public final class ScanCore {
    public static final ScanCore instance = new ScanCore();
    static final String KEY_ROOT_NOTICE = "ROOT_DETECTED_TIME";

    private ScanCore() {
    }

    public void onRootDetected(Context context) {
        SmartMedicPreferences.putLong(context, KEY_ROOT_NOTICE, System.currentTimeMillis());
    }
}
