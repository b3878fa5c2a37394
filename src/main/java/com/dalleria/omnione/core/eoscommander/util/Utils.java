/*
 * Helpers that swallow failures: closing a resource quietly and parsing numbers with a fallback
 * value.
 */
package com.dalleria.omnione.core.eoscommander.util;

import java.io.Closeable;

public class Utils {

    public static void closeSilently(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable thr) {
            }
        }
    }

    /**
     * Null or unparsable input gives defaultValue, which is widened from int to long. For example,
     * "12a" returns the default.
     */
    public static long parseLongSafely(String str, int defaultValue) {
        if (null == str) {
            return defaultValue;
        }
        try {
            return Long.parseLong(str);
        } catch (NumberFormatException nfe) {
            return defaultValue;
        }
    }

    public static int parseIntSafely(String str, int defaultValue) {
        if (null == str) {
            return defaultValue;
        }
        try {
            // Overflow also throws NumberFormatException, so "9999999999" returns the default
            // rather than a wrapped int.
            return Integer.parseInt(str);
        } catch (NumberFormatException nfe) {
            return defaultValue;
        }
    }
}
