package com.bradavio.konapayment.remotepayment.sdk.mobile.payment.util;

import android.util.Log;

/**
 * Debug log of the remote payment code.
 */
public class Logger {
    private Logger() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log(String tag, String message, Throwable throwable) {
        Log.d(tag, message, throwable);
    }
}
