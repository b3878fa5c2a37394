package com.ai.obf;

import android.app.Activity;

/** Closes the app's screens before the sign-in starts again. */
public class ActivityCleaner {
    private static final ActivityCleaner instance = new ActivityCleaner();

    public static ActivityCleaner getInstance() {
        return instance;
    }

    public void clear(Activity activity) {
        activity.finishAffinity();
    }
}
