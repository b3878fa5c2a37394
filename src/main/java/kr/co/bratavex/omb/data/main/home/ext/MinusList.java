/*
 * Keeps seven public String values with getters and setters, plus a static helper that unmasks a
 * string by XOR and an alias, decodeString, that forwards to it.
 */
package kr.co.bratavex.omb.data.main.home.ext;

public class MinusList {

	public String prdNm;
	/**
	 * Values such as totLmtVal are Strings, so no arithmetic, range check or formatting happens
	 * here; a caller that compares them must parse them first.
	 */
	public String totLmtVal;
	public String useAmtVal;
	public String wtdrwCanAmtVal;
	public String toDayDttm;
	public String wtdrwCanPcntAmt;

	public String actUrl;

	public String getToDayDttm() {
		return toDayDttm;
	}

	public String getWtdrwCanAmtVal() {
		return wtdrwCanAmtVal;
	}

	public void setWtdrwCanAmtVal(String wtdrwCanAmtVal) {
		this.wtdrwCanAmtVal = wtdrwCanAmtVal;
	}

	public String getUseAmtVal() {
		return useAmtVal;
	}

	public void setPrdNm(String prdNm) {
		this.prdNm = prdNm;
	}

	public String getPrdNm() {
		return prdNm;
	}

	public void setActUrl(String actUrl) {
		this.actUrl = actUrl;
	}

	public String getTotLmtVal() {
		return totLmtVal;
	}

	public void setToDayDttm(String toDayDttm) {
		this.toDayDttm = toDayDttm;
	}

	public void setUseAmtVal(String useAmtVal) {
		this.useAmtVal = useAmtVal;
	}

	public void setTotLmtVal(String totLmtVal) {
		this.totLmtVal = totLmtVal;
	}

	public String getActUrl() {
		return actUrl;
	}

	public String getWtdrwCanPcntAmt() {
		return wtdrwCanPcntAmt;
	}

	public void setWtdrwCanPcntAmt(String wtdrwCanPcntAmt) {
		this.wtdrwCanPcntAmt = wtdrwCanPcntAmt;
	}

	// XOR-decodes the string from the end, alternating two keys
	public static String unmaskString(Object masked) {
		String str = (String) masked;
		// The output array matches the input's length because each char maps to exactly one output
		// char.
		char[] cArr = new char[str.length()];
		int length = str.length() - 1;
		while (length >= 0) {
			cArr[length] = (char) (str.charAt(length) ^ '2');
			length--;
			// Needed for odd lengths: with a one-char input, index 0 takes the first key and the
			// loop ends here instead of writing index -1.
			if (length < 0) {
				break;
			}
			cArr[length] = (char) (str.charAt(length) ^ 'K');
			length--;
		}
		return new String(cArr);
	}

    /** The same decoder as unmaskString, under the name its callers use. */
    public static String decodeString(Object value) {
        return unmaskString(value);
    }
}
