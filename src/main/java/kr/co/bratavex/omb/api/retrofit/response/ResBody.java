/*
 * Middle layer of a generic reply: it maps "RES_DATA_PART" to a ResData and has a static two-key
 * XOR string decoder, also reachable as xorDecode().
 */
package kr.co.bratavex.omb.api.retrofit.response;

import com.google.gson.annotations.SerializedName;

public class ResBody {

    @SerializedName("RES_DATA_PART")
    public ResData resDataPart;

    public void setResDataPart(ResData resDataPart) {
        this.resDataPart = resDataPart;
    }

    public ResData getResDataPart() {
        return resDataPart;
    }
	
	
	public static String decodeString(Object obj){

		char[] encode_byte = new char[((String)obj).length()];

		// From the last index downward, the char at seed is XORed with 0x2F and the one before it
		// with 0x33; an odd length leaves index 0 for 0x2F, and then the break ends the loop.
		for(int seed = ((String)obj).length() - 1; seed >= 0; seed +=-2){
			char ch = ((String)obj).charAt(seed);
			encode_byte[seed] = (char)(ch ^ 0x2F);
			if((seed - 1) < 0){
				break;
			}
			ch = ((String)obj).charAt(seed - 1);
			encode_byte[(seed - 1)] = (char)(ch ^ 0x33);
		}
		return new String(encode_byte);
	}

    /** The same decoder as decodeString, under the name its callers use. */
    public static String xorDecode(Object value) {
        return decodeString(value);
    }
}
