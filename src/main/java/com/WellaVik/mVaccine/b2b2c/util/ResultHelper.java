package com.WellaVik.mVaccine.b2b2c.util;

import android.app.Activity;
import android.content.Intent;

/** How BackgroundScanActivity reports its result and hands scans on (ScanNotifier). */
public final class ResultHelper {
    private ResultHelper() {
    }

    public static void sendResult(Activity activity, int code, String... message) {
        ScanNotifier.finishWithResult(activity, code, message);
    }

    /** Starts the background scan of the intent, or shows its result, as ScanNotifier decides. */
    public static void launchService(Activity activity, Intent intent) {
        ScanNotifier.dispatch(activity, intent);
    }
}
