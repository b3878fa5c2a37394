package kr.co.bratavex.omb.util;

import com.google.android.gms.analytics.HitBuilders;

import kr.co.bratavex.omb.base.app.WBApplication;

/** Sends an event to the app's analytics tracker. */
public class AnalyticsEventUtil {

    private AnalyticsEventUtil() {
    }

    public static void sendEvent(String action) {
        WBApplication.getInstance().getDefaultTracker()
                .send(new HitBuilders.EventBuilder().setAction(action).build());
    }
}
