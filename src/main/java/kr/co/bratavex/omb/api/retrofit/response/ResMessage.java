/*
 * Envelope of a generic reply: Gson fills the shared ResCommon status from "_common_" and the
 * ResBody payload from "_body_", which callers read through getCommon and getBody.
 */
package kr.co.bratavex.omb.api.retrofit.response;

import com.google.gson.annotations.SerializedName;

public class ResMessage {

    @SerializedName("_common_")
    public ResCommon common;

    @SerializedName("_body_")
    public ResBody body;

    public void setBody(ResBody body) {
        this.body = body;
    }

    public ResCommon getCommon() {
        return common;
    }

    public ResBody getBody() {
        return body;
    }

    public void setCommon(ResCommon common) {
        this.common = common;
    }
}
