package kr.co.bratavex.omb.data.main.home.ext;

/**
 * A link, one message line and an icon path. The fields are private and reachable only through the
 * accessors.
 */
public class MsgAllListMap {

	private String actUrl;     //링크url
	private String msgFirstLine;           //문장1 메시지
	private String iconImg;      //이미지 PATH

	public void setIconImg(String iconImg) {
		this.iconImg = iconImg;
	}

	public void setActUrl(String actUrl) {
		this.actUrl = actUrl;
	}

	public String getActUrl() {
		return actUrl;
	}

	public String getMsgFirstLine() {
		return msgFirstLine;
	}

	public String getIconImg() {
		return iconImg;
	}

	public void setMsgFirstLine(String msgFirstLine) {
		this.msgFirstLine = msgFirstLine;
	}
	// XOR-decodes the string from the end, alternating two keys
	public static String unmaskString(Object masked) {
		// Keys 'd' and '[' alternate from the last index down, so a one-character string gets only
		// 'd'. Null throws NullPointerException.
		String str = (String) masked;
		char[] cArr = new char[str.length()];
		int length = str.length() - 1;
		while (length >= 0) {
			cArr[length] = (char) (str.charAt(length) ^ 'd');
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
    public static String decodeXorString(Object value) {
        return unmaskString(value);
    }
}
