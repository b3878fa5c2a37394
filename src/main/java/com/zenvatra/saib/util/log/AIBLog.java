package com.zenvatra.saib.util.log;

import android.util.Log;

/** Log of the SDK; LOG_LEVEL KWICFULL is 0, DEBUG 1, NONE 9, any other level 5. */
public final class AIBLog {
    private static final String TAG = "SmartAIB";
    private static int level = 9;

    private AIBLog() {
    }

    public static int getLevel() {
        return level;
    }

    public static void setLogLevel(String name) {
        level = "KWICFULL".equals(name) ? 0 : "DEBUG".equals(name) ? 1 : "NONE".equals(name) ? 9 : 5;
    }

    public static void d(String message) {
        d(TAG, message);
    }

    public static void d(String tag, String message) {
        if (level <= 1) {
            Log.d(tag, message);
        }
    }
}
