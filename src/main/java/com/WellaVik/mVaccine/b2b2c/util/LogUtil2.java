/*
 * Logging helpers. buildTag prefixes a message with the source file and method names read from the
 * current stack, and decode reverses a two-key XOR over a string. Every log method here has an
 * empty body, so calling any of them has no effect.
 */
package com.WellaVik.mVaccine.b2b2c.util;

import android.content.Context;

import com.WellaVik.mVaccine.b2b2c.data.CheckRemoteOption;

public final class LogUtil2 {
    public static final String TAG = "DebugLog";

    public static void logVerbose() {
    }

    // Builds a prefix from the calling file and method names.
    public static String buildTag(String str) {
        // The stack index 4 is fixed, so which frame gets named depends on call depth. Adding or
        // removing a wrapper between the logging site and this method shifts the name to a
        // different caller, and a stack shallower than five frames throws.
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[4];
        return CheckRemoteOption.decode("") + stackTraceElement.getFileName().replace(StringDecoder.decode(""), "") + CheckRemoteOption.decode("") + stackTraceElement.getMethodName() + StringDecoder.decode("") + str;
    }

    // Undoes the XOR masking, alternating two keys from the last character backwards.
    public static String decode(Object obj) {
        // A non-String argument throws ClassCastException here.
        char[] charArray = ((String) obj).toCharArray();
        // For a three-character input, index 2 is XORed with 'k', index 1 with 'T' and index 0
        // with 'k'. The extra decrement inside the loop is what moves two positions per pass.
        // Because XOR is its own inverse, running the same routine on plain text masks it.
        for (int i = charArray.length - 1; i >= 0; i--) {
            charArray[i] = (char) (charArray[i] ^ 'k');
            if (--i < 0) {
                break;
            }
            charArray[i] = (char) (charArray[i] ^ 'T');
        }
        return new String(charArray);
    }

    public static void logWarn() {
    }

    public static void logDebug(String tag) {
    }

    public static void logInfo() {
    }

    public static void logInfo(String tag) {
    }

    public static void logException() {
    }

    public static void logDebug() {
    }


    public static void logVerbose(String p1) {
    }

    public static void logWarn(String p1) {
    }

    public static void logException(String p1) {
    }

    public static void logWarn(Context p1, String p2) {
    }
}
