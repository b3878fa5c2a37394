package kr.co.bratavex.omb.data.model;

/**
 * Push Ext 데이터
 */
public class PushExt {

	/**
	 * 카테고리
	 */
	private String ctgry;

	/**
	 * 이미지
	 */
	private String img;

	/**
	 * 키
	 */
	private String key;

	/**
	 * 링크
	 */
	private String lnk;

	/**
	 * 서브링크
	 */
	private String lnksub;

	/**
	 * 메시지번호
	 */
	private String msgno;

	/**
	 * 토큰값
	 */
	private String token;

	/**
	 * 타입
	 */
	private String type;

	/**
	 * Push extra data held in private fields. Values pass through the accessors unchanged and may
	 * be null.
	 */
	public void setImg(String img) {
		this.img = img;
	}

	public void setMsgno(String msgno) {
		this.msgno = msgno;
	}

	public String getToken() {
		return token;
	}

	public String getImg() {
		return img;
	}

	public String getCtgry() {
		return ctgry;
	}

	public String getLnk() {
		return lnk;
	}

    /**
     * lnk and lnksub are separate fields. Setting one leaves the other untouched.
     */
    public void setLnk(String lnk) {
        this.lnk = lnk;
    }

	public String getType() {
		return type;
	}

	/**
	 * @return the key
	 */
	public String getKey() {
		return key;
	}

	/**
	 * 메시지번호
	 * @return msgno
	 */
	public String getMsgno() {
		return msgno;
	}

	/**
	 * @param ctgry the ctgry to set
	 */
	public void setCtgry(String ctgry) {
		this.ctgry = ctgry;
	}

	/**
	 * @param key the key to set
	 */
	public void setKey(String key) {
		this.key = key;
	}

	/**
	 * The token is stored exactly as received.
	 */
	public void setToken(String token) {
		this.token = token;
	}

	public void setLnksub(String lnksub) {
		this.lnksub = lnksub;
	}

	public String getLnksub() {
		return lnksub;
	}

	/**
	 * @param type 타입
	 */
	public void setType(String type) {
		this.type = type;
	}

}
