package kr.co.bratavex.omb.util;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import kr.co.bratavex.omb.base.app.WBApplication;

/** Sends a screen view to the app's analytics tracker. */
public class ScreenTracker {

    private ScreenTracker() {
    }

    public static void track(String screenName) {
        Tracker tracker = WBApplication.getInstance().getDefaultTracker();
        tracker.setTitle(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
