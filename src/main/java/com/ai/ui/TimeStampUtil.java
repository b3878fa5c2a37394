/*
 * Keeps one PushMessageDb that is created and opened on first use, and builds zero-padded time and
 * date strings from the current Calendar.
 */
package com.ai.ui;

import android.content.Context;

import java.util.Calendar;

import kr.co.bratavex.omb.api.retrofit.EmptyLoanMnuData;
import kr.co.bratavex.omb.data.selfcert.PasswordAuthResponse;

public class TimeStampUtil {

	private static PushMessageDb instance;

	public static PushMessageDb getInstance(Context context) {
		// The database is created and opened only on the first call; the context passed on later
		// calls is not used.
		if (instance == null) {
			instance = new PushMessageDb(context);
			instance.open();
		}

		return instance;
	}

	public static String[] getCurrentTimeParts() {
		Calendar cal = Calendar.getInstance();
		// Each field is padded to two digits: 9:05:07 gives {"09","05","07"}, and 14 stays "14".
		String hour = cal.get(Calendar.HOUR_OF_DAY) < 10 ? "0" + cal.get(Calendar.HOUR_OF_DAY) : "" + cal.get(Calendar.HOUR_OF_DAY);
		String minute = cal.get(Calendar.MINUTE) < 10 ? "0" + cal.get(Calendar.MINUTE) : "" + cal.get(Calendar.MINUTE);
		String second = cal.get(Calendar.SECOND) < 10 ? "0" + cal.get(Calendar.SECOND) : "" + cal.get(Calendar.SECOND);

		return new String[]{hour, minute, second};
	}

	public static String getCurrentDateStamp() {
		Calendar cal = Calendar.getInstance();
		String year = "" + cal.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so January's 0 becomes 1 and then "01".
		int month = cal.get(Calendar.MONTH)+1;
		int day = cal.get(Calendar.DAY_OF_MONTH);
		String date = day < 10 ? "0" + day : "" + day;
		String month2 = month < 10 ? "0" + month : "" + month;
		String[] time = getCurrentTimeParts();
		// Year, month, day, hour, minute and second are joined in that order, with separators
		// decoded by the two helper classes in turn.
		return year + EmptyLoanMnuData.decodeString("") + month2 +
				PasswordAuthResponse.decodeXorString("") + date + EmptyLoanMnuData.decodeString("")	+
				time[0] + PasswordAuthResponse.decodeXorString("") + time[1] + EmptyLoanMnuData.decodeString("") + time[2] + PasswordAuthResponse.decodeXorString("");
	}

	// Decodes from the end, alternating two XOR keys per character
	public static String decodeString(Object value) {
		// A null value throws NullPointerException at text.length(). XOR undoes itself, so the
		// method also produces this form from plain text.
		String text = (String) value;
		int length = text.length();
		char[] chars = new char[length];

		// Keys alternate from the end: for a 5-char input, indexes 4, 2 and 0 get 0x2e, and
		// indexes 3 and 1 get 0xd.
		for (int index = length - 1; index >= 0; ) {
			chars[index] = (char) (text.charAt(index) ^ 0x2e);
			if (--index < 0) {
				break;
			}
			chars[index] = (char) (text.charAt(index) ^ 0xd);
			index--;
		}

		return new String(chars);
	}
}
