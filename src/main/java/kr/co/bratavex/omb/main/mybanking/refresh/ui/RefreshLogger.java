package kr.co.bratavex.omb.main.mybanking.refresh.ui;

import android.util.Log;

/**
 * Log Manager
 */
public final class RefreshLogger {
	private static final String TAG = "RefreshLayout";
	private static boolean enabled;

	/**
	 * Set enabled or disabled. Default is false.
	 *  
	 * @param status		e.g. true, false
	 */
	public static void setEnabled(boolean status) {
		enabled = status;
	}
	
	/**
	 * Debug (no output)
	 */
	public static void logDebug(String message) {
	}
	
	/**
	 * Verbose
	 */
	public static void logVerbose(String message) {
		if (enabled) {
			Log.v(TAG, message);
		}
	}
	
	/**
	 * Information
	 */
	public static void logInfo(String message) {
		if (enabled) {
			Log.i(TAG, message);
		}
	}
	
	/**
	 * Warning
	 */
	public static void logWarning(String message) {
		if (enabled) {
			Log.w(TAG, message);
		}
	}
	
	/**
	 * Error
	 */
	public static void logError(String message) {
		if (enabled) {
			Log.e(TAG, message);
		}
	}
}
