/*
 * Envelope of an OCR reply: Gson fills the shared ResCommon status block from "_common_" and the
 * OCRResBody payload from "_body_".
 */
package kr.co.bratavex.omb.api.retrofit.response;

import com.google.gson.annotations.SerializedName;

public class OCRResMessage {
	
	@SerializedName("_common_")
	public ResCommon common;

	@SerializedName("_body_")
	public OCRResBody body;

	public ResCommon getCommon() {
		return common;
	}

	public void setCommon(ResCommon common) {
		this.common = common;
	}

	public OCRResBody getBody() {
		return body;
	}

	public void setBody(OCRResBody body) {
		this.body = body;
	}
}
