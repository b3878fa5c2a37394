package com.ai.obf;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the app's analytics event log, an outside service that is not rebuilt here: each
 * event is written to the device log.
 */
public class EventLogManager {
    private static final EventLogManager instance = new EventLogManager();

    public static EventLogManager getInstance() {
        return instance;
    }

    public void logEvent(Context context, String screen, String category, String action) {
        Log.i("EventLog", screen + " " + category + " " + action);
    }
}
