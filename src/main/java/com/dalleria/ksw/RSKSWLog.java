package com.dalleria.ksw;

import android.util.Log;

/** RSKSW's log, to logcat. */
public class RSKSWLog {
    private RSKSWLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void printStackTrace(Exception e) {
        Log.w("ksw", e);
    }
}
