package com.pririra.util;

import java.util.Calendar;

/**
 * Date helpers
 */
public class TimeUtil {

	/**
	 * Milliseconds at the start of the given day (month 1 to 12), local time
	 */
	public static long getTimeInMillis(int year, int month, int day) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(year, month - 1, day, 0, 0, 0);
		return calendar.getTimeInMillis();
	}
}
