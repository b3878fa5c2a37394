package kr.co.bratavex.omb.data;

import android.content.Intent;

public class AppScrapingData{

    public Intent mIntentData = null;
    public String[] mArrayStrData = null;
    public int mMaxCount = 0;
    public int mCount = 0;

	public AppScrapingData() {

	}

	// Decodes a string XOR-encoded with two alternating keys
	public static String decodeString(Object encoded) {
		String s = (String) encoded;
		int length = s.length();
		char[] chars = new char[length];
		int i = length - 1;
		while (i >= 0) {
			char c = s.charAt(i);
			int prev = i - 1;
			chars[i] = (char) (c ^ 0x5b);
			if (prev < 0) {
				break;
			}
			i = prev - 1;
			chars[prev] = (char) (s.charAt(prev) ^ 0x34);
		}
		return new String(chars);
	}

    /** The same decoder as decodeString, under the name its callers use. */
    public static String xorDecode(Object value) {
        return decodeString(value);
    }
}
