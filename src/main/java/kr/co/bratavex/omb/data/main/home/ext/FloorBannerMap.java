package kr.co.bratavex.omb.data.main.home.ext;

/**
 * Two message lines, an icon path and a link for one floor banner. Each field stays null until its
 * setter runs.
 */
public class FloorBannerMap {

	private String msgFirstLine;           //플로어배너 문장1 메시지
	private String msgSecondLine;          //플로어배너 문장2 메시지
	private String iconImg;      //플로어배너 이미지 PATH
	private String actUrl;     //링크url

	public void setIconImg(String iconImg) {
		this.iconImg = iconImg;
	}

	public void setMsgFirstLine(String msgFirstLine) {
		this.msgFirstLine = msgFirstLine;
	}

	public String getIconImg() {
		return iconImg;
	}

	public String getMsgSecondLine() {
		return msgSecondLine;
	}

	public String getActUrl() {
		return actUrl;
	}

	public void setActUrl(String actUrl) {
		this.actUrl = actUrl;
	}

	public String getMsgFirstLine() {
		return msgFirstLine;
	}

	public void setMsgSecondLine(String msgSecondLine) {
		this.msgSecondLine = msgSecondLine;
	}
	// XOR-decodes the string from the end, alternating two keys
	public static String unmaskString(Object masked) {
		// A null or non-String argument throws before any character is read. Even-length input
		// leaves index 0 on 'k', and odd-length input leaves it on '"'.
		String str = (String) masked;
		char[] cArr = new char[str.length()];
		int length = str.length() - 1;
		while (length >= 0) {
			cArr[length] = (char) (str.charAt(length) ^ '\"');
			length--;
			if (length < 0) {
				break;
			}
			cArr[length] = (char) (str.charAt(length) ^ 'k');
			length--;
		}
		return new String(cArr);
	}

    /** The same decoder as unmaskString, under the name its callers use. */
    public static String decodeXorString(Object value) {
        return unmaskString(value);
    }
}
