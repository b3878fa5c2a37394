/*
 * Keeps static logging settings (a tag, a numeric level and on/off switches per level) and a
 * helper that formats a message with the caller's file, method and line. Each public logging
 * method returns 0 without writing anything. None of them reads the settings or calls
 * buildLogMessage, so setTag and setLogLevel only change stored fields.
 */
package com.ai.ui;

import kr.co.bratavex.omb.api.retrofit.ScTanentRetrofit;

public class AppLog {

    private static boolean debugEnabled = true;
    private static boolean infoEnabled = true;
    private static boolean warnEnabled = true;
    private static String tag = "IMLog";
    private static boolean errorEnabled = true;
    private static int logLevel = 2;
    private static boolean traceEnabled = true;

    private static String buildLogMessage(String msg) {
        // Takes the frame four levels up the current thread's stack, so the location reported
        // belongs to a caller above this helper and not to buildLogMessage itself.
        StackTraceElement ste = Thread.currentThread().getStackTrace()[4];
        StringBuilder sb = new StringBuilder();
        sb.append(XorStringDecoder.decode("")).append(ste.getFileName()).append(ScTanentRetrofit.xorDecode("")).append(ste.getMethodName());
        // The result reads prefix, file name, separator, method name, separator, line number,
        // separator, then msg.
        sb.append(XorStringDecoder.decode("")).append(ste.getLineNumber()).append(ScTanentRetrofit.xorDecode("")).append(msg);
        return sb.toString();
    }

    public static void logMessage(String tag, String msg) {
    }

    public static int logDebug(String msg) {
        return 0;
    }

    public static int logDebug(String tag, String msg) {
        return 0;
    }

    public static int logInfo(String msg) {
        return 0;
    }

    public static int logError(String tag, String msg) {
        return 0;
    }

    public static int logWarning(String msg) {
        return 0;
    }

    public static int logWarning(String tag, String msg) {
        return 0;
    }

    public static void setTag(String tag) {
        AppLog.tag = tag;
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void logException(Exception e) {
    }

    public static int logVerbose(String msg) {
        return 0;
    }

    public static int logVerbose(String tag, String msg) {
        return 0;
    }

    public static int logTrace(String msg) {
        return 0;
    }

    public static int logTrace(String tag, String msg) {
        return 0;
    }
}
