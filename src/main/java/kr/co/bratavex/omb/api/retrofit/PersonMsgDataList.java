/*
 * Holds the seven string values of one message entry behind getters and setters, plus a static
 * helper that builds a new string by XOR-ing each character with a key chosen by its position from
 * the end.
 */
package kr.co.bratavex.omb.api.retrofit;

public class PersonMsgDataList{
	private String msg_simple;

	private String PRD_NM;

	private String actBtnNm;

	/**
	 * Shared by getPersonMsg/setPersonMsg and getMsg/setMsg, so both pairs read and overwrite this
	 * one value.
	 */
	private String msg;

	private String actUrl;

	private String iconImg;

	private String lotiImg;

	public String getPersonMsg(){
		return msg;
	}

	public String getMsg_simple(){
		return msg_simple;
	}

	public void setLotiImg(String lotiImg){
		this.lotiImg = lotiImg;
	}

	public void setActUrl(String actUrl){
		this.actUrl = actUrl;
	}

	public String getIconImg(){
		return iconImg;
	}

	public void setMsg_simple(String msg_simple) {
		this.msg_simple = msg_simple;
	}

	public String getActBtnNm(){
		return actBtnNm;
	}
	public void setPersonMsg(String msg){
		this.msg = msg;
	}

	public void setPRD_NM(String PRD_NM) {
		this.PRD_NM = PRD_NM;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setIconImg(String iconImg) {
		this.iconImg = iconImg;
	}

	public String getLotiImg(){
		return lotiImg;
	}

	public String getMsg() {
		return msg;
	}

	public String getActUrl() {
		return actUrl;
	}


	public void setActBtnNm(String actBtnNm) {
		this.actBtnNm = actBtnNm;
	}

	public String getPRD_NM() {
		return PRD_NM;
	}

	/**
	 * Walks from the last index down two at a time. The last character and every second one before
	 * it are XOR-ed with 43, and the rest with '\b' (8). For a three-character input, indexes 2
	 * and 0 use 43 and index 1 uses 8. A null argument throws NullPointerException at length().
	 */
	public static String xorDecode(Object obj) {
        String str = (String) obj;
        int length = str.length();
        char[] cArr = new char[length];
        int i10 = length - 1;
        while (i10 >= 0) {
            char charAt = str.charAt(i10);
            int i11 = i10 - 1;
            cArr[i10] = (char) (charAt ^ 43);
            if (i11 < 0) {
                break;
            }
            i10 = i11 - 1;
            cArr[i11] = (char) (str.charAt(i11) ^ '\b');
        }
        return new String(cArr);
    }

    /** The same decoder as xorDecode, under the name its callers use. */
    public static String decodeString(Object value) {
        return xorDecode(value);
    }
}
