/*
 * Holds string constants in three groups: KEY_ names, two EMPTY_VALUE_ fields, and PREF_ names.
 * Every KEY_ and PREF_ constant's literal is exactly its own field name. Code that uses these
 * constants receives the literal, not the field name. The class also has a static decoder with its
 * own two-key XOR pattern.
 */
package com.ai.ui;

public class PreferenceKeys {

	/**
	 * These are compile-time constants, so Java copies their literals into any class that uses
	 * them. Changing a literal here takes effect in those classes only once they are recompiled,
	 * and it changes the identifier they use.
	 */
	public static final String KEY_INIT_PATTERN_CHECK = "KEY_INIT_PATTERN_CHECK";
	public static final String KEY_LOGIN_TYPE = "KEY_LOGIN_TYPE";
	public static final String KEY_PASSWORD_REGISTER_YN = "KEY_PASSWORD_REGISTER_YN";
	public static final String KEY_BIO_REGISTER_YN = "KEY_BIO_REGISTER_YN";
	public static final String KEY_AUTHORITY_FIRST_REG = "KEY_AUTHORITY_FIRST_REG";
	public static final String KEY_GUIDE_FIRST_REG = "KEY_GUIDE_FIRST_REG";
	public static final String KEY_BADGE_COUNT = "KEY_BADGE_COUNT";
	public static final String KEY_KONACARD_MPAID = "KEY_KONACARD_MPAID";
	public static final String KEY_PATTERN_REGISTER_YN = "KEY_PATTERN_REGISTER_YN";
	public static final String KEY_LAST_STAYED_SERVICE = "KEY_LAST_STAYED_SERVICE";
	public static final String KEY_PUSH_AGREE = "KEY_PUSH_AGREE";
	public static final String KEY_PATTERN_LINEVIEW = "KEY_PATTERN_LINEVIEW";
	public static final String KEY_FAILED_OCR_COUNT = "KEY_FAILED_OCR_COUNT";
	public static final String KEY_FIRST_REQ_MY_BANKING = "KEY_FIRST_REQ_MY_BANKING";
	public static final String KEY_FIRST_REQ_MY_DATA = "KEY_FIRST_REQ_MY_DATA";
	public static final String KEY_CUST_CHAR_NO = "KEY_CUST_CHAR_NO";
	public static final String KEY_PLAIN_DATA = "KEY_PLAIN_DATA";
	public static final String KEY_WELBOARD_PRICE_ON = "KEY_WELBOARD_PRICE_ON";
	public static final String KEY_NOTIFICATION_WIDJET_YN = "KEY_NOTIFICATION_WIDJET_YN";
	public static final String KEY_FIRST_GUIDE = "KEY_FIRST_GUIDE";
	public static final String KEY_VID_RESULT = "KEY_VID_RESULT";
	public static final String KEY_SIGN_RESULT = "KEY_SIGN_RESULT";
	public static final String KEY_SALES_SHOW_YN = "KEY_SALES_SHOW_YN";
	public static final String KEY_FIRST_LOGIN = "KEY_FIRST_LOGIN";
	public static final String KEY_PUSH_AGREE_CHECK = "KEY_PUSH_AGREE_CHECK";

	/**
	 * EMPTY_VALUE_S and EMPTY_VALUE_T are separate fields with the same literal, so comparing them
	 * with equals gives true.
	 */
	public static final String EMPTY_VALUE_S = "";
	public static final String EMPTY_VALUE_T = "";

	/**
	 * Like the KEY_ group, each PREF_ literal repeats its field name, so adding one keeps the same
	 * form.
	 */
	public static final String PREF_NOTIFICATION = "PREF_NOTIFICATION";
	public static final String PREF_NOTIFICATION_WIDJET = "PREF_NOTIFICATION_WIDJET";
	public static final String PREF_COMMON = "PREF_COMMON";
	public static final String PREF_FIRST_REQ_MY_BANKING = "PREF_FIRST_REQ_MY_BANKING";
	public static final String PREF_FIRST_REQ_MY_DATA = "PREF_FIRST_REQ_MY_DATA";
	public static final String PREF_GROUP_SCRAPING = "PREF_GROUP_SCRAPING";
	public static final String PREF_FIRST_PUSH_AGREE_SHOW = "PREF_FIRST_PUSH_AGREE_SHOW";
	public static final String PREF_PUSH_AGREE = "PREF_PUSH_AGREE";
	public static final String PREF_SCRAPING_MTRANSKEY = "PREF_SCRAPING_MTRANSKEY";
	public static final String PREF_SCRAPING_BANKCODE = "PREF_SCRAPING_BANKCODE";
	public static final String PREF_SCRAPING_CERTDN = "PREF_SCRAPING_CERTDN";
	public static final String PREF_SCRAPING_CERTPW = "PREF_SCRAPING_CERTPW";
	public static final String PREF_SCRAPING_CERTDPATH = "PREF_SCRAPING_CERTDPATH";
	public static final String PREF_MYDATA_WELBOARD = "PREF_MYDATA_WELBOARD";
	public static final String PREF_AUTH_REGISTER = "PREF_AUTH_REGISTER";
	public static final String PREF_SALES_SETTING = "PREF_SALES_SETTING";
	public static final String PREF_INIT_PATTERN = "PREF_INIT_PATTERN";
	public static final String PREF_FIRST_LOGIN = "PREF_FIRST_LOGIN";
	public static final String PREF_PATTERN_LINEVIEW = "PREF_PATTERN_LINEVIEW";
	public static final String PREF_KONACARD_MPAID = "PREF_KONACARD_MPAID";
	public static final String PREF_CUST_CHAR_NO = "PREF_CUST_CHAR_NO";
	public static final String PREF_OCRFAILED_COUNT = "PREF_OCRFAILED_COUNT";
	public static final String PREF_GOOGLE_GAI_TRACKER = "PREF_GOOGLE_GAI_TRACKER";

	public static final String PREF_FIREBASE_REGISTER = "PREF_FIREBASE_REGISTER";

	public static final String PREF_FAKE_FINDER = "PREF_FAKE_FINDER";

	// Decodes from the end, alternating two XOR keys per character
	public static String decodeString(Object value) {
		// A null value throws NullPointerException at text.length(), and a value that is not a
		// String throws ClassCastException. XOR undoes itself, so the same method also turns plain
		// text back into this form.
		String text = (String) value;
		int length = text.length();
		char[] chars = new char[length];

		// The last character is XORed with 0x30, and the keys then alternate going backward. For a
		// 2-char input, index 1 gets 0x30 and index 0 gets 0x43. For 3 chars, indexes 2 and 0 get
		// 0x30 and index 1 gets 0x43.
		for (int index = length - 1; index >= 0; ) {
			chars[index] = (char) (text.charAt(index) ^ 0x30);
			if (--index < 0) {
				break;
			}
			chars[index] = (char) (text.charAt(index) ^ 0x43);
			index--;
		}

		return new String(chars);
	}
}
