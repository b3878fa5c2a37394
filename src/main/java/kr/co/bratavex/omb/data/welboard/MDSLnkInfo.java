/*
 * Gson-bound holder for a visibility flag, a guideHtml string and a lnkMenuId, each defaulting to
 * "". getShowYn maps "Y" to VISIBLE, other non-empty text to GONE, and null or "" to INVISIBLE.
 */
package kr.co.bratavex.omb.data.welboard;

import android.view.View;

import com.google.gson.annotations.SerializedName;

public class MDSLnkInfo {

	@SerializedName("showYn")
	private String showYn = "";
	@SerializedName("guideHtml")
	private String guideHtml = "";
	@SerializedName("lnkMenuId")
	private String lnkMenuId = "";

	public String getLnkMenuId() {
		return lnkMenuId;
	}

	public int getShowYn() {
		if(showYn != null && showYn.length() > 0) {
			return (showYn.compareToIgnoreCase("Y") == 0)? View.VISIBLE : View.GONE;
		}
		return View.INVISIBLE;
	}

	public String getGuideHtml() {
		return guideHtml;
	}
}
