/*
 * Holds a loan summary that Gson fills from JSON, binding each field by its @SerializedName key.
 * Every string field starts as "", so a key that is absent reads back as "" rather than null when
 * Gson runs the no-arg constructor. The getters hand the raw strings back unchanged. Only
 * getShowYn interprets its value, and the nested ItemList carries one intRate per entry of the
 * "list" array.
 */
package kr.co.bratavex.omb.data.welboard;

import android.view.View;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LoanInfo {

	@SerializedName("showYn")
	private String showYn = "";
	
	@SerializedName("title")
	private String title = "";
	
	@SerializedName("intRatePrdMax")
	private String intRatePrdMax = "";
	
	@SerializedName("intRatePrdMaxTitle")
	private String intRatePrdMaxTitle = "";
	
	@SerializedName("intRateMax")
	private String intRateMax = "";
	
	@SerializedName("intRateMaxTitle")
	private String intRateMaxTitle = "";
	
	@SerializedName("loanAvgItrt")
	private String loanAvgItrt = "";

	@SerializedName("loanAvgItrtTitle")
	private String loanAvgItrtTitle = "";
	
	@SerializedName("loanOrgImageUrl")
    private String loanOrgImageUrl = "";

	@SerializedName("loanProdNm")
	private String loanProdNm = "";
	
	@SerializedName("list")
    private ArrayList<ItemList> list = new ArrayList<ItemList>();

	public String getTitle() {
        return title;
    }

    /**
     * Turns the flag into a View visibility: "Y" in any case gives VISIBLE, any other non-empty
     * text such as "N" gives GONE, and null or "" gives INVISIBLE.
     */
    public int getShowYn() {
	    if(showYn != null && showYn.length() > 0) {
	        return (showYn.compareToIgnoreCase("Y") == 0)? View.VISIBLE : View.GONE;
	    }
		return View.INVISIBLE;
	}

    /**
     * Returns the field itself, so any change the caller makes to the list also changes this
     * object.
     */
    public ArrayList<ItemList> getList() {
	    return list;
    }

	public String getIntRateMax() {
		return intRateMax;
	}

	public String getLoanProdNm() {
		return loanProdNm;
	}

	public String getLoanAvgItrt() {
		return loanAvgItrt;
	}

	public String getLoanAvgItrtTitle() {
		return loanAvgItrtTitle;
	}

	public String getIntRatePrdMax() {
		return intRatePrdMax;
	}

	public String getIntRatePrdMaxTitle() {
		return intRatePrdMaxTitle;
	}

	public String getLoanOrgImageUrl() {
		return loanOrgImageUrl;
	}

	public String getIntRateMaxTitle() {
		return intRateMaxTitle;
	}

	public class ItemList {
		@SerializedName("intRate")
		private String intRate = "";

		public String getIntRate() {
			return intRate;
		}
	}

    // XORs characters from the end with two alternating keys
    public static String decodeString(Object o) {
        final int inKey1 = 0x1e;
        final int inKey2 = 0x71;
        
        char [] c = null;
        // A null argument throws NullPointerException at length(), a non-String argument throws
        // ClassCastException here, and "" returns "".
        String s = (String)o;
        int len = s.length();
        c = new char[len];

        // Walks back from the last character, XOR-ing it with inKey2 and the character before it
        // with inKey1, so for length 3, indices 2 and 0 use inKey2 and index 1 uses inKey1. The
        // break stops odd lengths at index 0.
        for (int i = len-1; i >= 0; --i) {
            c[i] = (char)(s.charAt(i) ^ inKey2); if(--i < 0) break;
            c[i] = (char)(s.charAt(i) ^ inKey1);
        }

        return new String(c);
    }
}
