/*
 * Innermost OCR result: Gson fills the plain string status fields and the nested OcrScrapingData
 * image block straight from the JSON keys, and a static helper undoes a two-key XOR on strings.
 */
package kr.co.bratavex.omb.api.retrofit.response;

import com.google.gson.annotations.SerializedName;

public class OCRResData {

    /**
     * The JSON key is spelled "massage" and must stay that way for Gson to bind it; getMessage and
     * setMessage read and write this field.
     */
    @SerializedName("massage")
    public String massage;

    @SerializedName("data")
    public OcrScrapingData data;

    @SerializedName("code")
    public String code;

    @SerializedName("resultMsg")
    public String resultMsg;

    @SerializedName("resultCd")
    public String resultCd;

    public void setMessage(String massage){
        this.massage = massage;
    }

    public String getMessage(){
        return massage;
    }

    public void setData(OcrScrapingData data){
        this.data = data;
    }

    public OcrScrapingData getData(){
        return data;
    }

    public void setCode(String code){
        this.code = code;
    }

    public String getCode(){
        return code;
    }

    public void setResultMsg(String resultMsg){
        this.resultMsg = resultMsg;
    }

    public String getResultMsg(){
        return resultMsg;
    }

    public void setResultCd(String resultCd){
        this.resultCd = resultCd;
    }

    public String getResultCd(){
        return resultCd;
    }
	
	
	
	public static String decodeString(Object obj){

		char[] encode_byte = new char[((String)obj).length()];

		// Walks back from the last index two at a time, XORing the char at seed with 0x52 and the
		// one before it with 0x17; a null argument throws on length(), and an empty string returns
		// empty.
		for(int seed = ((String)obj).length() - 1; seed >= 0; seed +=-2){
			char ch = ((String)obj).charAt(seed);
			encode_byte[seed] = (char)(ch ^ 0x52);
			if((seed - 1) < 0){
				break;
			}
			ch = ((String)obj).charAt(seed - 1);
			encode_byte[(seed - 1)] = (char)(ch ^ 0x17);
		}
		return new String(encode_byte);
	}
}
