/*
 * Holds a titled list of entries parsed by Gson, each with expDwk, expAmt, impAmt and expDt
 * strings plus a todayYn flag. getShowYn and ItemList.getTodayYn turn their flag strings into a
 * View visibility and a boolean. decodeString, and G as its alias, apply a two-key alternating XOR
 * from the end of a string.
 */
package kr.co.bratavex.omb.data.welboard;

import android.view.View;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StateInfo {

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

    public ArrayList<ItemList> getList() {
	    return list;
    }

	public class ItemList {
		@SerializedName("expDwk")
		private String expDwk = "";
		
		@SerializedName("expAmt")
		private String expAmt = "";
		
		@SerializedName("impAmt")
		private String impAmt = "";
		
		@SerializedName("expDt")
		private String expDt = "";
		
		@SerializedName("todayYn")
		private String todayYn = "";

		public String getExpAmt() {
			return expAmt;
		}

		/**
		 * True for any non-empty value other than "N" in any case. "Y" or "X" gives true, "n"
		 * gives false, and null or "" gives false.
		 */
		public boolean getTodayYn() {
			if(todayYn != null && todayYn.length() > 0) {
		        return (todayYn.compareToIgnoreCase("N") != 0);
		    }
			return false;
		}

		public String getImpAmt() {
			return impAmt;
		}

		public String getExpDt() {
			return expDt;
		}

		public String getExpDwk() {
			return expDwk;
		}
	}

    // XORs characters from the end with two alternating keys
    public static String decodeString(Object o) {
        final int inKey1 = 0x53;
        final int inKey2 = 0x72;
        
        char [] c = null;
        String s = (String)o;
        int len = s.length();
        c = new char[len];

        // The last character takes inKey2 and the one before it inKey1, stepping back two per
        // pass. For "ab", 'b' takes inKey2 and 'a' takes inKey1.
        for (int i = len-1; i >= 0; --i) {
            c[i] = (char)(s.charAt(i) ^ inKey2); if(--i < 0) break;
            c[i] = (char)(s.charAt(i) ^ inKey1);
        }

        return new String(c);
    }

    /** The same decoder as decodeString, under the name its callers use. */
    public static String G(Object value) {
        // XOR is its own inverse, so applying G twice returns the input.
        return decodeString(value);
    }
}
