package kr.co.bratavex.omb.data;

public class AppNoFaceCustomData {

	private static AppNoFaceCustomData instance = null;

	public String nextUrl = "";
	public String mWaitNumber ="0";
	public String mWaitTime ="0";
	public String mCardGubun = "";
	public String mOCRData = "";

	private AppNoFaceCustomData() {
	}

	public static AppNoFaceCustomData getInstance() {
		if (instance == null) {
			instance = new AppNoFaceCustomData();
		}
		return instance;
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
			chars[i] = (char) (c ^ 3);
			if (prev < 0) {
				break;
			}
			i = prev - 1;
			chars[prev] = (char) (s.charAt(prev) ^ 0x78);
		}
		return new String(chars);
	}

    /** The same decoder as decodeString, under the name its callers use. */
    public static String decodeText(Object value) {
        return decodeString(value);
    }

    /** The same decoder as decodeString, under the name its callers use. */
    public static String xorDecode(Object value) {
        return decodeString(value);
    }
}
