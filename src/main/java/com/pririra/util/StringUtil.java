package com.pririra.util;

/**
 * String helpers of the launcher SDK
 */
public class StringUtil {

	public static boolean isBlank(String str) {
		return str == null || str.trim().length() == 0;
	}

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * Parses a decimal number; -1 when the text is blank or no number
	 */
	public static int getParseIntValue(String str) {
		if (isBlank(str)) return -1;
		try {
			return Integer.parseInt(str.trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	public static boolean getParseBooleanValue(String str) {
		return !isBlank(str) && Boolean.parseBoolean(str.trim());
	}
}
