package com.pririra.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * SIM state check
 */
public class SimCheckUtil {

	/**
	 * Whether a SIM card is present and ready
	 */
	public static boolean checkSimEnable(Context context) {
		if (context == null) return false;
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
	}
}
