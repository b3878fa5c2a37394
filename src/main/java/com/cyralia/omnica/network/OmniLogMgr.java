/*
 * Writes log lines to logcat only while the static logcat flag is true; the two-argument AddLog
 * logs at info level.
 */
package com.cyralia.omnica.network;

import android.util.Log;

public class OmniLogMgr {
    private static final String TAG = "[OmniCA-Log]";
    public static boolean logcat = false;

    public static void AddLog(String TAG, String my_log) {
        AddLog(1, TAG, my_log);
    }

    // status 1 logs as info, 2 as error
    public static void AddLog(int status, String TAG, String my_log) {
        // Locking on this class's own TAG constant serializes every AddLog call, whatever TAG the
        // caller passes.
        synchronized (OmniLogMgr.TAG) {
            if (logcat == true) {
                if (status == 1)
                    Log.i(TAG, my_log);
                else if (status == 2)
                    Log.e(TAG, my_log);
            }
        }
    }

    public void execute(String context, String code, String lineNum, String msg) {
        // Writes three separate error-level entries in a fixed order: code, message, then line.
        AddLog(2, "[Code]",  code);
        AddLog(2, "[Error Message]", msg);
        AddLog(2, "[Line]", lineNum);
    }


}
