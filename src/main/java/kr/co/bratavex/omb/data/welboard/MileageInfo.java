/*
 * Holds a title, a point value, a lnkMenuId and an errMsg, which Gson reads from JSON or callers
 * set through the setters, with every field starting at "". getShowYn turns the flag into a View
 * visibility. decodeString, and G as its alias, XOR each character of a string with one of two
 * keys, alternating from the end.
 */
package kr.co.bratavex.omb.data.welboard;

import android.view.View;

import com.google.gson.annotations.SerializedName;

public class MileageInfo {

	@SerializedName("showYn")
	private String showYn = "";
	
	@SerializedName("title")
	private String title = "";
	
	@SerializedName("point")
	private String point = "";

	@SerializedName("lnkMenuId")
	private String lnkMenuId = "";

	@SerializedName("errMsg")
	private String errMsg = "";

	public String getLnkMenuId() {
		return lnkMenuId;
	}

	public void setErrMsg( String errMsg )
	{
		this.errMsg = errMsg  ;
	}

	/**
	 * "Y" in any case gives VISIBLE, other non-empty text gives GONE, and null or "" gives
	 * INVISIBLE, including after setShowYn(null).
	 */
	public int getShowYn() {
		if(showYn != null && showYn.length() > 0) {
			return (showYn.compareToIgnoreCase("Y") == 0)?
					View.VISIBLE : View.GONE;
		}
		return View.INVISIBLE;
	}

	public void setPoint( String point )
	{
		this.point = point ;
	}

	public String getErrMsg(){
		return errMsg;
	}

	public String getPoint() {
		return point;
	}

	public void setLnkMenuId( String lnkMenuId )
	{
		this.lnkMenuId = lnkMenuId ;
	}

	public void setTitle( String title)
	{
		this.title = title;
	}

	public String getTitle() {
        return title;
    }

	public void setShowYn(String showYn)
	{
		this.showYn = showYn ;
	}


    // XORs characters from the end with two alternating keys
    public static String decodeString(Object o) {
        final int inKey1 = 0x65;
        final int inKey2 = 0x11;
        
        char [] c = null;
        String s = (String)o;
        int len = s.length();
        c = new char[len];

        // Keys alternate from the end. For length 4, indices 3 and 1 take inKey2 and indices 2 and
        // 0 take inKey1; for length 3, index 0 takes inKey2.
        for (int i = len-1; i >= 0; --i) {
            c[i] = (char)(s.charAt(i) ^ inKey2); if(--i < 0) break;
            c[i] = (char)(s.charAt(i) ^ inKey1);
        }

        return new String(c);
    }

    /** The same decoder as decodeString, under the name its callers use. */
    public static String G(Object value) {
        // XOR is its own inverse, so passing G's output back into G returns the original string.
        return decodeString(value);
    }
}
