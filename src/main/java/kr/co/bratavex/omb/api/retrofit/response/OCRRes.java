/*
 * Top-level Gson model for OCR upload replies, reached through the "_msg_" key, plus a static
 * two-key XOR string decoder that is also exposed as decode().
 */
package kr.co.bratavex.omb.api.retrofit.response;

import com.google.gson.annotations.SerializedName;

public class OCRRes {
	@SerializedName("_msg_")
	public OCRResMessage message;

	public OCRResMessage getMessage() {
		return message;
	}

	public void setMessage(OCRResMessage message) {
		this.message = message;
	}


	/**
	 * The argument must be a String: anything else fails the cast, null fails on length(), and an
	 * empty string skips the loop and returns empty.
	 */
	public static String decodeString(Object obj){

		char[] encode_byte = new char[((String)obj).length()];

		// Pairs are counted from the end, so the char at seed gets 0x4A and the one before it
		// 0x0C; with an odd length, index 0 takes 0x4A and then the loop breaks.
		for(int seed = ((String)obj).length() - 1; seed >= 0; seed +=-2){
			char ch = ((String)obj).charAt(seed);
			encode_byte[seed] = (char)(ch ^ 0x4A);
			if((seed - 1) < 0){
				break;
			}
			ch = ((String)obj).charAt(seed - 1);
			encode_byte[(seed - 1)] = (char)(ch ^ 0x0C);
		}
		return new String(encode_byte);
	}

    /** The same decoder as decodeString, under the name its callers use. */
    public static String decode(Object value) {
        return decodeString(value);
    }
}
