package kr.co.bratavex.omb.data.welboard;

import android.view.View;

import com.google.gson.annotations.SerializedName;

public class MdsCopnInfo {
	/**
	 * The JSON key here is "showYN", unlike "showYn" in the sibling classes; renaming it breaks
	 * the mapping.
	 */
	@SerializedName("showYN")
	private String showYN = "";
	
	/**
	 * The count arrives as a String and is never parsed here.
	 */
	@SerializedName("rgstCopnCnt")
	private String rgstCopnCnt = "";

	
	@SerializedName("copnLinkMenu")
	private String copnLinkMenu ="";
	
	public String getCopnLinkMenu() {
		return copnLinkMenu;
	}
	
	public void setCopnLinkMenu(String copnLinkMenu) {
		this.copnLinkMenu = copnLinkMenu;
	}

	public int getShowYN() {
		if(showYN != null && showYN.length() > 0) {
			return (showYN.compareToIgnoreCase("Y") == 0)?
					View.VISIBLE : View.GONE;
		}
		return View.INVISIBLE;
	}
	
	public String getRgstCopnCnt() {
		return rgstCopnCnt;
	}

	public void setShowYN( String showYN )
	{
		this.showYN = showYN ;
	}
	
	public void setRgstCopnCnt( String rgstCopnCnt )
	{
		this.rgstCopnCnt = rgstCopnCnt ;
	}

    // XORs characters from the end with two alternating keys
    public static String decodeString(Object o) {
        final int inKey1 = 0x6d;
        final int inKey2 = 0x65;
        
        char [] c = null;
        // A non-String argument throws ClassCastException; null throws NullPointerException at
        // length().
        String s = (String)o;
        int len = s.length();
        c = new char[len];

        // Empty input skips the loop and returns "".
        for (int i = len-1; i >= 0; --i) {
            c[i] = (char)(s.charAt(i) ^ inKey2); if(--i < 0) break;
            c[i] = (char)(s.charAt(i) ^ inKey1);
        }

        return new String(c);
    }

    /** The same decoder as decodeString, under the name its callers use. */
    public static String G(Object value) {
        return decodeString(value);
    }

    /** The same decoder as decodeString, under the name its callers use. */
    public static String decode(Object value) {
        return decodeString(value);
    }

    /** The same decoder as decodeString, under the name its callers use. */
    public static String decodeText(Object value) {
        return decodeString(value);
    }
}
