package com.melmemex.wbproxy;

import android.util.Log;

/** The white-box SDK's log: to logcat, while logging is on. Level 2 marks an error. */
public class MelmeMexLog {
    private static boolean enabled = false;

    private MelmeMexLog() {
    }

    public static void setLogging(boolean enable) {
        enabled = enable;
    }

    public static void AddLog(String tag, String msg) {
        AddLog(0, tag, msg);
    }

    public static void AddLog(int level, String tag, String msg) {
        if (!enabled) {
            return;
        }
        if (level == 2) {
            Log.e(tag, msg);
        } else {
            Log.d(tag, msg);
        }
    }
}
