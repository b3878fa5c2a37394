package kr.co.bratavex.omb.data.main.home.ext;

/**
 * The current-year interest amount as text, plus a link. No parsing or formatting happens here.
 */
public class NowYyIntAmtMap {

	private String nowYyIntAmt;   //당해년도 발생이자 정보
	private String actUrl;     //링크url

	public void setNowYyIntAmt(String nowYyIntAmt) {
		this.nowYyIntAmt = nowYyIntAmt;
	}

	public String getActUrl() {
		return actUrl;
	}

	public void setActUrl(String actUrl) {
		this.actUrl = actUrl;
	}

	public String getNowYyIntAmt() { return nowYyIntAmt; }
	// XOR-decodes the string from the end, alternating two keys
	public static String unmaskString(Object masked) {
		// Here the second key is the int 31 rather than a char literal. The XOR and the cast
		// behave the same either way.
		String str = (String) masked;
		char[] cArr = new char[str.length()];
		int length = str.length() - 1;
		while (length >= 0) {
			cArr[length] = (char) (str.charAt(length) ^ 'Y');
			length--;
			if (length < 0) {
				break;
			}
			cArr[length] = (char) (str.charAt(length) ^ 31);
			length--;
		}
		return new String(cArr);
	}

    /** The same decoder as unmaskString, under the name its callers use. */
    public static String decode(Object value) {
        return unmaskString(value);
    }
}
