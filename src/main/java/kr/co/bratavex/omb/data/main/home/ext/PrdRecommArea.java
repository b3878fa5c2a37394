/*
 * Holds twelve public String values and a static XOR helper, with a one-letter alias G that
 * forwards to that helper, so both return the same text for the same input.
 */
package kr.co.bratavex.omb.data.main.home.ext;

public class PrdRecommArea {

	/**
	 * PRD_CD and SYSCD have no getters or setters, so they can only be read or written through the
	 * public fields.
	 */
	public String PRD_CD;        //상품코드
	public String PRD_NM;        //상품명
	public String SYSCD;         //목적구분
	/**
	 * bgColor is stored exactly as given; no color format is checked or parsed here.
	 */
	public String bgColor;      //배경색
	public String imgUrl;      //이미지 URL
	public String BSIC_MSG;      //기본메시지
	public String DETL_MSG;      //팝업메시지
	public String actUrl;      //이동URL
	/**
	 * The three PRD_SWB_TAG values are separate fields, not a list, so each one has its own pair
	 * of accessors.
	 */
	public String PRD_SWB_TAG_1;      //상품스와이프태그1
	public String PRD_RPSN_CTRC_ITRT_TO;      //상품대표계약금리T/O
	public String PRD_SWB_TAG_2;      //상품스와이프태그2
	public String PRD_SWB_TAG_3;      //상품스와이프태그3

	public String getPRD_NM() {
		return PRD_NM;
	}

	public String getPRD_SWB_TAG_1() {
		return PRD_SWB_TAG_1;
	}

	public String getPRD_SWB_TAG_2() {
		return PRD_SWB_TAG_2;
	}

	public void setBSIC_MSG(String BSIC_MSG) {
		this.BSIC_MSG = BSIC_MSG;
	}

	public void setPRD_SWB_TAG_1(String PRD_SWB_TAG_1) {
		this.PRD_SWB_TAG_1 = PRD_SWB_TAG_1;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setDETL_MSG(String DETL_MSG) {
		this.DETL_MSG = DETL_MSG;
	}

	public String getBgColor() {
		return bgColor;
	}

	public void setPRD_SWB_TAG_3(String PRD_SWB_TAG_3) {
		this.PRD_SWB_TAG_3 = PRD_SWB_TAG_3;
	}

	public void setPRD_RPSN_CTRC_ITRT_TO(String PRD_RPSN_CTRC_ITRT_TO) {
		this.PRD_RPSN_CTRC_ITRT_TO = PRD_RPSN_CTRC_ITRT_TO;
	}

	public void setBgColor(String bgColor) {
		this.bgColor = bgColor;
	}

	public String getDETL_MSG() {
		return DETL_MSG;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getActUrl() {
		return actUrl;
	}

	public void setPRD_SWB_TAG_2(String PRD_SWB_TAG_2) {
		this.PRD_SWB_TAG_2 = PRD_SWB_TAG_2;
	}

	public String getPRD_SWB_TAG_3() {
		return PRD_SWB_TAG_3;
	}

	public String getBSIC_MSG() {
		return BSIC_MSG;
	}

	public void setActUrl(String actUrl) {
		this.actUrl = actUrl;
	}

	public String getPRD_RPSN_CTRC_ITRT_TO() {
		return PRD_RPSN_CTRC_ITRT_TO;
	}

	public void setPRD_NM(String PRD_NM) {
		this.PRD_NM = PRD_NM;
	}
	// XOR-decodes the string from the end, alternating two keys
	public static String unmaskString(Object masked) {
		String str = (String) masked;
		char[] cArr = new char[str.length()];
		int length = str.length() - 1;
		// For a five-char input the loop writes indices 4, 3, 2, 1 and 0 in that order, with keys
		// alternating first, second, first, second, first; the break after index 0 then ends the
		// loop.
		while (length >= 0) {
			cArr[length] = (char) (str.charAt(length) ^ '-');
			length--;
			if (length < 0) {
				break;
			}
			cArr[length] = (char) (str.charAt(length) ^ 'c');
			length--;
		}
		return new String(cArr);
	}

    /** The same decoder as unmaskString, under the name its callers use. */
    public static String G(Object value) {
        return unmaskString(value);
    }
}
