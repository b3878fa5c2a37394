/*
 * Holds a titled list parsed by Gson. Each ItemList exposes loanOrgNm, loanProdNm, dday, ovduYn,
 * todayYn and loanOrgImageUrl as raw strings, and getShowYn decides whether the whole block is
 * shown.
 */
package kr.co.bratavex.omb.data.welboard;

import android.view.View;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RdptInfo {

	@SerializedName("showYn")
	private String showYn = "";
	
	@SerializedName("title")
	private String title = "";
	
	@SerializedName("list")
    private ArrayList<ItemList> list = new ArrayList<ItemList>();

	public String getTitle() {
        return title;
    }

    /**
     * "Y" in any case gives VISIBLE, other non-empty text gives GONE, and null or "" gives
     * INVISIBLE.
     */
    public int getShowYn() {
	    if(showYn != null && showYn.length() > 0) {
	        return (showYn.compareToIgnoreCase("Y") == 0)? View.VISIBLE : View.GONE;
	    }
		return View.INVISIBLE;
	}

    /**
     * Returns the live list field, not a copy.
     */
    public ArrayList<ItemList> getList() {
	    return list;
    }

	/**
	 * Non-static inner class, so each entry is tied to an enclosing RdptInfo. Unlike
	 * StateInfo.ItemList, its todayYn comes back as raw text with no Y/N reading.
	 */
	public class ItemList {
		
		@SerializedName("loanOrgNm")
		private String loanOrgNm = "";
		
		@SerializedName("loanProdNm")
		private String loanProdNm = "";

		@SerializedName("dday")
		private String dday = "";

		@SerializedName("ovduYn")
		private String ovduYn = "";

		@SerializedName("todayYn")
		private String todayYn = "";
		
		@SerializedName("loanOrgImageUrl")
	    private String loanOrgImageUrl = "";
		
		public String getLoanProdNm() {
			return loanProdNm;
		}

		public String getTodayYn() {
			return todayYn;
		}

		public String getDday() {
			return dday;
		}

		public String getOvduYn() {
			return ovduYn;
		}

		public String getLoanOrgImageUrl() {
			return loanOrgImageUrl;
		}
		
		public String getLoanOrgNm() {
			return loanOrgNm;
		}
	}
}
