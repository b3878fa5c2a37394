/*
 * Static helpers read and write typed values in one private SharedPreferences file named by
 * PREF_NAME. Each getter returns the caller's default when the read throws, for example when a key
 * holds a value of another type. Each setter commits with apply, which writes to disk
 * asynchronously. String arrays are stored as one string with a separator after each element and
 * split apart again on read.
 */
package com.solrelia.smartmedic.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalleria.mvaccine.crypto.PasswordCallbackListener;
import com.dalleria.mvaccine.crypto.StringTableA;

/*
* Preferences manager class.
*/
public final class SmartMedicPreferences {
	public static final String PREF_NAME = "smartmedic_pref";
	public static final String FIRST_UPDATE_KEY = "IS_FIRST_UPDATE";

	public static int getInt(Context context, String key, int defValue) {
		SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		int value;
		try {
			value = pref.getInt(key, defValue);
		} catch (Exception e) {
			value = defValue;
		}
		return value;
	}

	public static long getLong(Context context, String key, long defValue) {
		SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		long value;
		try {
			value = pref.getLong(key, defValue);
		} catch (Exception e) {
			value = defValue;
		}
		return value;
	}

	public static String getString(Context context, String key, String defValue) {
		SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		String value;
		try {
			value = pref.getString(key, defValue);
		} catch (Exception e) {
			value = defValue;
		}
		return value;
	}

	public static void putInt(Context context, String key, int value) {
		SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = pref.edit();
		ed.putInt(key, value);
		ed.apply();
	}

	public static void putLong(Context context, String key, long value) {
		SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = pref.edit();
		ed.putLong(key, value);
		ed.apply();
	}

	public static void putString(Context context, String key, String value) {
		SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = pref.edit();
		ed.putString(key, value);
		ed.apply();
	}

	public static void putBoolean(Context context, String key, boolean value) {
		SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = pref.edit();
		ed.putBoolean(key, value);
		ed.apply();
	}

	public static void putStringArray(Context context, String key, String[] values) {
		SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = pref.edit();
		StringBuilder sb = new StringBuilder();
		// The separator is appended after every element, including the last, so a null element is
		// stored as the text "null". An empty array stores "", which getStringArray reads back as
		// its defaults.
		for(String value : values) {
			sb.append(value).append(PasswordCallbackListener.decode(""));
		}
		ed.putString(key, sb.toString());
		ed.apply();
	}

	public static void setFirstUpdate(Context context, boolean value) {
		putBoolean(context, FIRST_UPDATE_KEY, value);
	}

	public static boolean isFirstUpdate(Context context) {
		// Defaults to true until setFirstUpdate stores a value.
		return getBoolean(context, FIRST_UPDATE_KEY, true);
	}

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

		boolean value;
		try {
			value = pref.getBoolean(key, defValue);
		} catch (Exception e) {
			value = defValue;
		}
		return value;
	}

	public static String[] getStringArray(Context context, String key, String[] defaultValues) {
		String[] value;
		try {
			String values = getString(context, key, "");
			// split drops trailing empty strings, so the separator after the last element adds no
			// empty entry. A missing key or a stored "" returns defaultValues.
			value = values.split(StringTableA.decode(""));
			if(values.equalsIgnoreCase("")) {
				value = defaultValues;
			}
		} catch (Exception e) {
			value = defaultValues;
		}
		return value;
	}
}
