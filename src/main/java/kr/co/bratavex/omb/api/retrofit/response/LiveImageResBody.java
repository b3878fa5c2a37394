package kr.co.bratavex.omb.api.retrofit.response;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the "RES_DATA_PART" payload of a live image response.
 */
public class LiveImageResBody {

	@SerializedName("RES_DATA_PART")
	public LiveImageResData resDataPart;

	public LiveImageResData getResDataPart() {
		return resDataPart;
	}

	public void setResDataPart(LiveImageResData resDataPart) {
		this.resDataPart = resDataPart;
	}

	/**
	 * Works in pairs from the end. The last character and every second one before it are XORed
	 * with 0x37, the others with 0x02. Input that is not a String throws ClassCastException.
	 */
	public static String decodeString(Object obj){

		char[] encode_byte = new char[((String)obj).length()];
		char ch = 0;

		for(int seed = ((String)obj).length() - 1; seed >= 0; seed +=-2){
			ch = ((String)obj).charAt(seed);
			encode_byte[seed] = (char)(ch ^ 0x37);
			// Strings of odd length stop here, after index 0.
			if((seed - 1) < 0){
				break;
			}
			ch = ((String)obj).charAt(seed - 1);
			encode_byte[(seed - 1)] = (char)(ch ^ 0x02);
		}
		return new String(encode_byte);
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
    public static String xorDecode(Object value) {
        return decodeString(value);
    }
}
