package com.solrelia.smartmedic;

import android.util.Log;

import com.solrelia.smartmedic.core.Constants;

/** Log of the SmartMedic engine; writes only while Constants.debug is on. */
public final class VLog {
    private VLog() {
    }

    public static void log(String tag, String message) {
        if (Constants.debug) {
            Log.d(tag == null ? "SmartMedic" : tag, String.valueOf(message));
        }
    }

    public static void d(String tag, String message) {
        log(tag, message);
    }

    public static void anyValidIdentifierName(String tag, String message) {
        log(tag, message);
    }
}
