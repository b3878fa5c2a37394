/*
 * Holds three String values in private fields with plain getters and setters, and adds a static
 * helper that restores masked text by XORing each char with one of two keys, picked by the char's
 * distance from the end of the string; decode forwards to that helper and returns its result.
 */
package kr.co.bratavex.omb.data.main.home.ext;

public class CrdtMstrMap {

    private String CSCORE;
    private String PCF_PUSH_YN;
	private String actUrl;     //링크url

    public void setCSCORE(String CSCORE) {
        this.CSCORE = CSCORE;
    }

    public void setPCF_PUSH_YN(String PCF_PUSH_YN) {
        this.PCF_PUSH_YN = PCF_PUSH_YN;
    }

    public String getPCF_PUSH_YN() {
        return PCF_PUSH_YN;
    }

    public String getActUrl() {
		return actUrl;
	}

	public String getCSCORE() {
        return CSCORE;
    }

	public void setActUrl(String actUrl) {
		this.actUrl = actUrl;
	}
    // XOR-decodes the string from the end, alternating two keys
    public static String unmaskString(Object masked) {
        // A non-String argument throws ClassCastException at this cast, and a null argument fails
        // at str.length() with NullPointerException.
        String str = (String) masked;
        char[] cArr = new char[str.length()];
        int length = str.length() - 1;
        // For a three-char input, indices 2 and 0 take the first key and index 1 takes the second.
        while (length >= 0) {
            cArr[length] = (char) (str.charAt(length) ^ 'X');
            length--;
            if (length < 0) {
                break;
            }
            cArr[length] = (char) (str.charAt(length) ^ '\r');
            length--;
        }
        return new String(cArr);
    }

    /** The same decoder as unmaskString, under the name its callers use. */
    public static String decode(Object value) {
        return unmaskString(value);
    }
}
