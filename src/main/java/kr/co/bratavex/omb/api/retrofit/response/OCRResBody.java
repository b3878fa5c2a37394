/*
 * Middle layer of an OCR reply: Gson maps the "RES_DATA_PART" object into OCRResData.
 */
package kr.co.bratavex.omb.api.retrofit.response;

import com.google.gson.annotations.SerializedName;

public class OCRResBody {

	@SerializedName("RES_DATA_PART")
	public OCRResData resDataPart;

	public OCRResData getResDataPart() {
		return resDataPart;
	}

	public void setResDataPart(OCRResData resDataPart) {
		this.resDataPart = resDataPart;
	}

}
