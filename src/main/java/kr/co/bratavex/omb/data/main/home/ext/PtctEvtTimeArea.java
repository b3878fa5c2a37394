package kr.co.bratavex.omb.data.main.home.ext;

/**
 * Event title, bingo image URL, participation count kept as a string, and a link. They are touched
 * only through the public fields and accessors.
 */
public class PtctEvtTimeArea {

	public String title;      //제목
	public String bingoImgUrl;      //빙고 이미지 URL
	public String ptcpEvtCnt;
	public String actUrl;      //링크URL

	public String getTitle() {
		return title;
	}

	public String getBingoImgUrl() {
		return bingoImgUrl;
	}

	public void setPtcpEvtCnt(String ptcpEvtCnt) {
		this.ptcpEvtCnt = ptcpEvtCnt;
	}

	public String getActUrl() {
		return actUrl;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setBingoImgUrl(String bingoImgUrl) {
		this.bingoImgUrl = bingoImgUrl;
	}

	public void setActUrl(String actUrl) {
		this.actUrl = actUrl;
	}

	public String getPtcpEvtCnt() { return ptcpEvtCnt; }

    /** Hands its input back as it is: the hidden text is not known here. */
    public static String decodeXorString(Object value) {
        return (String) value;
    }
}
