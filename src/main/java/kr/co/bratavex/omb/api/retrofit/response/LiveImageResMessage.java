/*
 * Envelope of a live-image reply: Gson fills the shared ResCommon status block from "_common_" and
 * the LiveImageResBody payload from "_body_", and a static helper undoes a two-key XOR on strings.
 */
package kr.co.bratavex.omb.api.retrofit.response;

import com.google.gson.annotations.SerializedName;

public class LiveImageResMessage {
	
	@SerializedName("_common_")
	public ResCommon common;

	@SerializedName("_body_")
	public LiveImageResBody body;

	public ResCommon getCommon() {
		return common;
	}

	public void setCommon(ResCommon common) {
		this.common = common;
	}

	public LiveImageResBody getBody() {
		return body;
	}

	public void setBody(LiveImageResBody body) {
		this.body = body;
	}


	public static String decodeString(Object obj){

		char[] encode_byte = new char[((String)obj).length()];

		// Walks back from the last index two at a time, XORing the char at seed with 0x60 and the
		// one before it with 0x5E; for a length of 3, indices 2 and 1 are done first, then index 0
		// alone takes 0x60 and the break ends the loop.
		for(int seed = ((String)obj).length() - 1; seed >= 0; seed +=-2){
			char ch = ((String)obj).charAt(seed);
			encode_byte[seed] = (char)(ch ^ 0x60);
			if((seed - 1) < 0){
				break;
			}
			ch = ((String)obj).charAt(seed - 1);
			encode_byte[(seed - 1)] = (char)(ch ^ 0x5E);
		}
		return new String(encode_byte);
	}

    /** The same decoder as decodeString, under the name its callers use. */
    public static String xorDecode(Object value) {
        return decodeString(value);
    }
}
