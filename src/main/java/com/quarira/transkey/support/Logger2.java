/*
 * Static logging helpers that write to Android's Log only while Global.debug is set. Each method
 * wraps the message between a decoded prefix and suffix and passes the result through
 * String.format. It falls back to an empty string on null. logException also appends the
 * throwable's stack trace text and logs everything at debug level.
 */
package com.quarira.transkey.support;

import android.util.Log;

import com.quarira.transkey.Global;
import com.quarira.transkey.PopupWindows;
import com.quarira.transkey.StringCipher;

public class Logger2 {
    private static final Logger2 instance = new Logger2();

    private static String orEmpty(String str) {
        if (str == null)
            return "";

        return str;
    }

    public static void logError (String tag, String message) {
        // The joined text is itself the format pattern with no arguments, so a '%' in the message
        // is read as a format specifier.
        if (Global.debug)
            Log.e(tag, orEmpty(String.format(PopupWindows.decrypt("") + message + StringCipher.decrypt(""))));
    }

    public static void logDebug (String tag, String message) {
        if (Global.debug)
            Log.d(tag, orEmpty(String.format(PopupWindows.decrypt("") + message + StringCipher.decrypt(""))));
    }

    public static void logInfo (String tag, String message) {
        if (Global.debug)
            Log.i(tag, orEmpty(String.format(PopupWindows.decrypt("") + message + StringCipher.decrypt(""))));
    }

    public static void logWarn (String tag, String message) {
        if (Global.debug)
            Log.w(tag, orEmpty(String.format(PopupWindows.decrypt("") + message + StringCipher.decrypt(""))));
    }

    public static void logVerbose (String tag, String message) {
        if (Global.debug)
            Log.v(tag, orEmpty(String.format(StringCipher.decrypt("") + message + PopupWindows.decrypt(""))));
    }

    public static void logException(String tag, String message, Throwable exception) {
        if (Global.debug)
            Log.d(tag, orEmpty(String.format(StringCipher.decrypt("") + message + PopupWindows.decrypt("")
                                            + Log.getStackTraceString(exception) + StringCipher.decrypt(""))));
    }
 }
