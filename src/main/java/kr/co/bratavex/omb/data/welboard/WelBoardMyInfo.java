/*
 * Holds customer details that Gson reads from JSON keys and callers may overwrite through the
 * setters: custNm, creditStatus, two menu ids, updateDate and dsWbLoanChk. Every field starts as
 * "", and the getters return the stored strings as they are. decodeString, with decode and
 * decodeXor as identical aliases, XORs each character with one of two keys, alternating from the
 * end of the string.
 */
package kr.co.bratavex.omb.data.welboard;

import com.google.gson.annotations.SerializedName;

public class WelBoardMyInfo 
{
	@SerializedName("custNm")
	private String custNm = "" ;
	@SerializedName("creditStatus")
	private String creditStatus = "" ;
		
	@SerializedName("myInfoMenuId")
	private String myInfoMenuId = "" ;
	@SerializedName("wellogMenuId")
	private String wellogMenuId = "" ;

	@SerializedName("updateDate")
	private String updateDate = "" ;

	@SerializedName("dsWbLoanChk")
	private String dsWbLoanChk ="";

	public String getUpdateDate() {
		return updateDate;
	}

	public String getCreditStatus() {
		return creditStatus;
	}

	public void setCustNm(String custNm) {
		this.custNm = custNm;
	}

	public void setDsWbLoanChk(String dsWbLoanChk) {
		this.dsWbLoanChk = dsWbLoanChk;
	}

	public String getDsWbLoanChk() {
		return dsWbLoanChk;
	}

	public void setCreditStatus(String creditStatus) {
		this.creditStatus = creditStatus;
	}

	public String getWellogMenuId()
	{
		return wellogMenuId ;
	}
	
	public String getCustNm()
	{
		return custNm ;
	}

	public void setUpdateDate( String updateDate )
	{
		this.updateDate = updateDate ;
	}
	
	public String getMyInfoMenuId() {
		return myInfoMenuId;
	}

	public void setMyInfoMenuId(String myInfoMenuId) {
		this.myInfoMenuId = myInfoMenuId;
	}

	public void setWellogMenuId(String wellogMenuId) {
		this.wellogMenuId = wellogMenuId;
	}

    // XORs characters from the end with two alternating keys
    public static String decodeString(Object o) {
        final int inKey1 = 0x13;
        final int inKey2 = 0x15;
        
        char [] c = null;
        // A null argument fails with NullPointerException at length(), and a non-String argument
        // fails with ClassCastException at the cast.
        String s = (String)o;
        int len = s.length();
        c = new char[len];

        // The last character takes inKey2 and the one before it inKey1, and the pattern repeats.
        // For length 5, indices 4, 2 and 0 take inKey2 and indices 3 and 1 take inKey1; "" returns
        // "".
        for (int i = len-1; i >= 0; --i) {
            c[i] = (char)(s.charAt(i) ^ inKey2); if(--i < 0) break;
            c[i] = (char)(s.charAt(i) ^ inKey1);
        }

        return new String(c);
    }

    /** The same decoder as decodeString, under the name its callers use. */
    public static String decode(Object value) {
        // Calls decodeString directly, so it behaves the same, including on null or non-String
        // input.
        return decodeString(value);
    }

    /** The same decoder as decodeString, under the name its callers use. */
    public static String decodeXor(Object value) {
        // Same result as decode and decodeString, and applying it twice gives the input back.
        return decodeString(value);
    }
}
