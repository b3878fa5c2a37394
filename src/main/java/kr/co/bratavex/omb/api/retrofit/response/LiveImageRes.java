/*
 * Top-level Gson model for the live-image upload reply; the JSON key "_msg_" holds the whole
 * LiveImageResMessage envelope.
 */
package kr.co.bratavex.omb.api.retrofit.response;

import com.google.gson.annotations.SerializedName;

public class LiveImageRes {

	@SerializedName("_msg_")
	public LiveImageResMessage message;

	public LiveImageResMessage getMessage() {
		return message;
	}

	public void setMessage(LiveImageResMessage message) {
		this.message = message;
	}
}
