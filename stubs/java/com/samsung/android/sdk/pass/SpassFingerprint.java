package com.samsung.android.sdk.pass;

import android.content.Context;

/**
 * Stand-in for the Samsung Pass SDK's fingerprint reader: identification runs until a test
 * delivers an event status through finish(); cancelIdentify ends it as cancelled (status 8).
 */
public class SpassFingerprint {
    public interface IdentifyListener {
        void onFinished(int eventStatus);

        void onReady();

        void onStarted();

        void onCompleted();
    }

    private IdentifyListener listener;

    public SpassFingerprint(Context context) {
    }

    public void startIdentify(IdentifyListener listener) {
        if (this.listener != null) {
            throw new SpassInvalidStateException("identify is already running", 1);
        }
        this.listener = listener;
        listener.onReady();
    }

    public void cancelIdentify() {
        finish(8);
    }

    /** Delivers what the sensor reported: 0 success, 4 timeout, 8 cancelled, 12 poor quality. */
    public void finish(int eventStatus) {
        IdentifyListener l = listener;
        if (l == null) {
            throw new IllegalStateException("identify is not running");
        }
        listener = null;
        l.onFinished(eventStatus);
        l.onCompleted();
    }

    public String getGuideForPoorQuality() {
        return "";
    }
}
