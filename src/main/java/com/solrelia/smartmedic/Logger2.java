package com.solrelia.smartmedic;

import android.util.Log;

import com.solrelia.smartmedic.core.Constants;

/** Log of the mVaccine screens and services; debug lines only while Constants.debug is on, errors always. */
public final class Logger2 {
    private Logger2() {
    }

    public static void log(String tag, String message) {
        d(tag, message);
    }

    public static void d(String tag, String message) {
        if (Constants.debug) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void debug(String tag, String message) {
        d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        e(tag, message);
    }

    public static void logError(String tag, String message) {
        e(tag, message);
    }
}
