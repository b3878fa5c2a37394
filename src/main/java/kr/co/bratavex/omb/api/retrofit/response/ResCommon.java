/*
 * Status block shared by all three reply envelopes shown: Gson fills the result code and error
 * fields from their JSON keys, and only getters exist, so the values come solely from parsing; a
 * static helper undoes a two-key XOR on strings.
 */
package kr.co.bratavex.omb.api.retrofit.response;

import com.google.gson.annotations.SerializedName;

public class ResCommon {

    /**
     * Gson matches the full dotted name as one literal key, so the JSON must carry "error.message"
     * as a single flat key, not as a nested error object; the same holds for the other dotted keys
     * below.
     */
    @SerializedName("error.message")
    public String errorMessage;

    @SerializedName("error.code")
    public String errorCode;

    @SerializedName("resCode")
    public String resCode;

    @SerializedName("error.customer.message")
    public String errorCustomerMessage;

    @SerializedName("error.page")
    public String errorPage;

    @SerializedName("error.page.parameters")
    public String errorPageParameters;


    public String getErrorPage() {
        return errorPage;
    }

    public String getResCode() {
        return resCode;
    }

    public String getErrorPageParameters() {
        return errorPageParameters;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorCustomerMessage() {
        return errorCustomerMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
	
	public static String decodeString(Object obj){

		char[] encode_byte = new char[((String)obj).length()];

		// Reverse walk in steps of two: the char at seed gets 0x11 and its left neighbour 0x4F;
		// null or non-String input throws before the loop starts.
		for(int seed = ((String)obj).length() - 1; seed >= 0; seed +=-2){
			char ch = ((String)obj).charAt(seed);
			encode_byte[seed] = (char)(ch ^ 0x11);
			if((seed - 1) < 0){
				break;
			}
			ch = ((String)obj).charAt(seed - 1);
			encode_byte[(seed - 1)] = (char)(ch ^ 0x4F);
		}
		return new String(encode_byte);
	}
}
