package com.bradavio.konapayment.sdk.card;

import android.util.Log;

import com.dorletec.logger.util.LogHelper;

/**
 * Android logging gated by the LogHelper.DEBUG flag.
 */
public class KonaLogger {

	/**
	 * Public and non-final, so a change here alters the chunking of every later call. The chunks
	 * keep each Log.d line under the logcat length limit.
	 */
	public static int LOG_CHUNK_SIZE = 3800;
	/**
	 * Captured once when this class initializes.
	 */
	private static final boolean DEBUG = LogHelper.DEBUG;

	public static void debugLog(String tag, String message) {
		logPrintFull(tag, message);

	}

	public static void debugLog(String message, Throwable error) {
		printStackTrace(error);
		// A null error throws NullPointerException whether or not DEBUG is on.
		logPrintFull(message, error.getMessage());

	}

	public static void debugLog(String mainMessage, String errorMessage, Throwable error) {
		printStackTrace(error);
		logPrintFull(mainMessage, errorMessage);
	}

	public static void generalLog(String code, String message) {
		logPrintFull(code, message);

	}

	/**
	 * This will append the name of the current method
	 */

	public static void logMethodName(String TAG) {
		// Stack index 0 is this method, so index 1 is its caller. Calling this through a wrapper
		// names the wrapper instead.
		debugLog(TAG, new Exception().getStackTrace()[1].getMethodName());
	}

	/**
	 * This will append the name of the current method and the extra one
	 * specified
	 */
	public static void logMethodName(String TAG, String append) {

		debugLog(TAG, new Exception().getStackTrace()[1].getMethodName() + " " + append);

	}

	public static void logPrintFull(final String TAG, String msg) {
		// take log print here according to the flag

		if (DEBUG && msg != null) {
			final int maxSize = LOG_CHUNK_SIZE;
			final int length = msg.length();
			// For example, 8000 chars log as 3800, 3800 and 400. An empty message logs nothing.
			for (int i = 0; i < length; i += maxSize) {
				Log.d(TAG, msg.substring(i, Math.min(length, i + maxSize)));
			}
		}
	}

	public static void println(final String msg) {
		if (DEBUG)
			System.out.println(msg);

	}

	private static void printStackTrace(Throwable error) {
		if (DEBUG)
			error.printStackTrace();
	}

}
