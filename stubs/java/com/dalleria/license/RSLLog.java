package com.dalleria.license;

import android.util.Log;

/** Stand-in for the licence library's log, to logcat. */
public class RSLLog {
    private RSLLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
