/*
 * Holds one popup's settings as thirteen private Strings: identity, display and type codes, title,
 * body text, image file name and path, channel, link and display menus, a before-login flag and a
 * priority. Each field has exactly one getter and one setter, and both pass the value through
 * unchanged. No defaults, trimming or checks apply, and unset fields read as null.
 */
package kr.co.bratavex.omb.data.model;

/**
 * 메인 팝업 정보 데이터
 */
public class MainPopupInfo {
	/*
	*팝업ID
	 */
	private String popId;
	/*
	*팝업표시구분
	 */
	private String popDspDs;
	/*
	 *팝업유형코드
	 */
	private String popTyp;
	
	/*
	 *팝업제목
	 */
	private String popTitl;
	
	/*
	 *상세여부
	 */
	private String detlYn;
	
	/*
	 *팝업내용
	 */
	private String popCont;
	
	/*
	 *이미지파일명
	 */
	private String imageFileNm;
	
	/*
	 *이미지 Path
	 */
	private String imagePath;
	
	/*
	 *채널구분코드
	 */
	private String chnlDs;
	
	/*
	 *링크페이지메뉴
	 */
	private String lnkPageMenu;
	
	/*
	 *출력메뉴
	 */
	private String dspMenu;

	/*
	 *로그인전 출력여부
	 */
	private String lginBfYn;
	
	/*
	 *우선순위
	 */
	private String prrRnk;

	public String getImagePath() {
		return imagePath;
	}

	public void setLnkPageMenu(String lnkPageMenu) {
		this.lnkPageMenu = lnkPageMenu;
	}

	public String getImageFileNm() {
		return imageFileNm;
	}

	public String getPopCont() {
		return popCont;
	}

	public void setLginBfYn(String lginBfYn) {
		this.lginBfYn = lginBfYn;
	}

	public String getDspMenu() {
		return dspMenu;
	}

	public void setPopTitl(String popTitl) {
		this.popTitl = popTitl;
	}

	/**
	 * The flag is returned exactly as set; it is text, not a boolean.
	 */
	public String getLginBfYn() {
		return lginBfYn;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setPopCont(String popCont) {
		this.popCont = popCont;
	}

	public void setPopTyp(String popTyp) {
		this.popTyp = popTyp;
	}

	public String getPopDspDs() {
		return popDspDs;
	}

	public String getLnkPageMenu() {
		return lnkPageMenu;
	}

	/**
	 * Priority comes back as a String, so ordering popups with String.compareTo sorts as text and
	 * puts "10" before "9". Parse the values to numbers first when numeric order is needed.
	 */
	public String getPrrRnk() {
		return prrRnk;
	}

	public void setPrrRnk(String prrRnk) {
		this.prrRnk = prrRnk;
	}

	public void setChnlDs(String chnlDs) {
		this.chnlDs = chnlDs;
	}

	public void setPopId(String popId) {
		this.popId = popId;
	}

	public void setDspMenu(String dspMenu) {
		this.dspMenu = dspMenu;
	}

	public void setImageFileNm(String imageFileNm) {
		this.imageFileNm = imageFileNm;
	}

	public String getChnlDs() {
		return chnlDs;
	}

	public void setDetlYn(String detlYn) {
		this.detlYn = detlYn;
	}

	public String getPopTyp() {
		return popTyp;
	}

	public String getPopTitl() {
		return popTitl;
	}

	public String getPopId() {
		return popId;
	}

	public void setPopDspDs(String popDspDs) {
		this.popDspDs = popDspDs;
	}

	public String getDetlYn() {
		return detlYn;
	}
}
