/*
 * Top-level Gson model for generic replies; the "_msg_" key holds a ResMessage carrying the common
 * status and the body.
 */
package kr.co.bratavex.omb.api.retrofit.response;

import com.google.gson.annotations.SerializedName;

public class Res {

    @SerializedName("_msg_")
    public ResMessage message;

    public void setMessage(ResMessage message) {
        this.message = message;
    }

    public ResMessage getMessage() {
        return message;
    }
}
