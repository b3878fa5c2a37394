/*
 * Carries actUrl and imgUrl as public String fields with matching getters and setters, and no
 * other logic.
 */
package kr.co.bratavex.omb.data.main.home.ext;

public class EvtListArea {

	public String actUrl;
	public String imgUrl;

	public String getActUrl() {
		return actUrl;
	}

	public void setActUrl(String actUrl) {
		this.actUrl = actUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getImgUrl() { return imgUrl; }
}
