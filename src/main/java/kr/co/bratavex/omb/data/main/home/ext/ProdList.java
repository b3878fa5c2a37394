package kr.co.bratavex.omb.data.main.home.ext;

/**
 * One product entry. figure holds an amount, a rate or view text in one string, with unit
 * alongside, and nothing here tells them apart. div is stored as given.
 */
public class ProdList {

	public String prodNm;      //상품명
	public String msg1;      //메시지
	public String msg2;      //메시지
	public String subMsg;      //메시지
	public String msg3;      //메시지
	public String unit;      //단위
	public String figure;      //금액 or 금리 or 뷰텍스트
	public String div;
	public String actUrl;      //링크URL
	public String titleMsg;      //타이틀메세지
	public String imgUrl;      //이미지 URL

	public String getTitleMsg() {
		return titleMsg;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getSubMsg() {
		return subMsg;
	}

	public void setActUrl(String actUrl) {
		this.actUrl = actUrl;
	}

	public void setMsg2(String msg2) {
		this.msg2 = msg2;
	}

	public String getDiv() {
		return div;
	}

	public void setTitleMsg(String titleMsg) {
		this.titleMsg = titleMsg;
	}

	public String getUnit() { return unit; }

	public void setProdNm(String prodNm) {
		this.prodNm = prodNm;
	}

	public void setFigure(String figure) {
		this.figure = figure;
	}

	public void setSubMsg(String subMsg) {
		this.subMsg = subMsg;
	}

	public String getMsg3() {
		return msg3;
	}

	public void setMsg1(String msg1) {
		this.msg1 = msg1;
	}

	public String getMsg1() {
		return msg1;
	}

	public String getFigure() {
		return figure;
	}

	public void setMsg3(String msg3) {
		this.msg3 = msg3;
	}

	public String getProdNm() {
		return prodNm;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getMsg2() {
		return msg2;
	}

	public String getActUrl() {
		return actUrl;
	}

	public void setDiv(String div) {
		this.div = div;
	}
	// XOR-decodes the string from the end, alternating two keys
	public static String unmaskString(Object masked) {
		// '$' goes on the last index and '[' on the one before. Length 4 gets '$' at 3 and 1 and
		// '[' at 2 and 0.
		String str = (String) masked;
		char[] cArr = new char[str.length()];
		int length = str.length() - 1;
		while (length >= 0) {
			cArr[length] = (char) (str.charAt(length) ^ '$');
			length--;
			if (length < 0) {
				break;
			}
			cArr[length] = (char) (str.charAt(length) ^ '[');
			length--;
		}
		return new String(cArr);
	}

    /** The same decoder as unmaskString, under the name its callers use. */
    public static String G(Object value) {
        return unmaskString(value);
    }

    /** The same decoder as unmaskString, under the name its callers use. */
    public static String decode(Object value) {
        return unmaskString(value);
    }
}
