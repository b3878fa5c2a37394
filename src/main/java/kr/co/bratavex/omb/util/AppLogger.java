package kr.co.bratavex.omb.util;

import android.util.Log;

/**
 * The app's log. Each method comes with a message alone (under the app's tag) or with a tag;
 * the name tells the level.
 */
public class AppLogger {
    static final String TAG = "OMB";

    protected AppLogger() {
    }

    static void write(int level, String tag, String msg) {
        Log.println(level, tag == null ? TAG : tag, String.valueOf(msg));
    }

    public static void v(String msg) {
        write(Log.VERBOSE, TAG, msg);
    }

    public static void v(String tag, String msg) {
        write(Log.VERBOSE, tag, msg);
    }

    public static void verbose(String msg) {
        write(Log.VERBOSE, TAG, msg);
    }

    public static void verbose(String tag, String msg) {
        write(Log.VERBOSE, tag, msg);
    }

    public static void logVerbose(String msg) {
        write(Log.VERBOSE, TAG, msg);
    }

    public static void logVerbose(String tag, String msg) {
        write(Log.VERBOSE, tag, msg);
    }

    public static void t(String msg) {
        write(Log.VERBOSE, TAG, msg);
    }

    public static void t(String tag, String msg) {
        write(Log.VERBOSE, tag, msg);
    }

    public static void trace(String msg) {
        write(Log.VERBOSE, TAG, msg);
    }

    public static void trace(String tag, String msg) {
        write(Log.VERBOSE, tag, msg);
    }

    public static void logTrace(String msg) {
        write(Log.VERBOSE, TAG, msg);
    }

    public static void logTrace(String tag, String msg) {
        write(Log.VERBOSE, tag, msg);
    }

    public static void print(String msg) {
        write(Log.VERBOSE, TAG, msg);
    }

    public static void print(String tag, String msg) {
        write(Log.VERBOSE, tag, msg);
    }

    public static void write(String msg) {
        write(Log.VERBOSE, TAG, msg);
    }

    public static void write(String tag, String msg) {
        write(Log.VERBOSE, tag, msg);
    }

    public static void log(String msg) {
        write(Log.VERBOSE, TAG, msg);
    }

    public static void log(String tag, String msg) {
        write(Log.VERBOSE, tag, msg);
    }

    public static void d(String msg) {
        write(Log.DEBUG, TAG, msg);
    }

    public static void d(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void debug(String msg) {
        write(Log.DEBUG, TAG, msg);
    }

    public static void debug(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void logDebug(String msg) {
        write(Log.DEBUG, TAG, msg);
    }

    public static void logDebug(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void i(String msg) {
        write(Log.INFO, TAG, msg);
    }

    public static void i(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void info(String msg) {
        write(Log.INFO, TAG, msg);
    }

    public static void info(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void logInfo(String msg) {
        write(Log.INFO, TAG, msg);
    }

    public static void logInfo(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void w(String msg) {
        write(Log.WARN, TAG, msg);
    }

    public static void w(String tag, String msg) {
        write(Log.WARN, tag, msg);
    }

    public static void warn(String msg) {
        write(Log.WARN, TAG, msg);
    }

    public static void warn(String tag, String msg) {
        write(Log.WARN, tag, msg);
    }

    public static void logWarn(String msg) {
        write(Log.WARN, TAG, msg);
    }

    public static void logWarn(String tag, String msg) {
        write(Log.WARN, tag, msg);
    }

    public static void logWarning(String msg) {
        write(Log.WARN, TAG, msg);
    }

    public static void logWarning(String tag, String msg) {
        write(Log.WARN, tag, msg);
    }

    public static void e(String msg) {
        write(Log.ERROR, TAG, msg);
    }

    public static void e(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }

    public static void error(String msg) {
        write(Log.ERROR, TAG, msg);
    }

    public static void error(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }

    public static void logError(String msg) {
        write(Log.ERROR, TAG, msg);
    }

    public static void logError(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }

    public static void logError(Throwable t) {
        logException(t);
    }

    public static void logException(Throwable t) {
        write(Log.ERROR, TAG, Log.getStackTraceString(t));
    }

    public static void printException(Throwable t) {
        write(Log.ERROR, TAG, Log.getStackTraceString(t));
    }
}
