/*
 * Wrappers over Android Log that write debug and info messages only while PongiftAgent reports
 * debug mode.
 */
package com.sellelio.pongiftsdk.Utils;

import android.util.Log;

import com.sellelio.pongiftsdk.Managers.PongiftAgent;

public class PongiftLog {

    public static void d(String TAG, String msg) {
        if (PongiftAgent.getInstance().isDebugMode()) {
            Log.d(TAG, msg);
        }
    }

    public static void i(String TAG, String msg) {
        if (PongiftAgent.getInstance().isDebugMode()) {
            Log.i(TAG, msg);
        }
    }
}
