/*
 * Holds a bridge request for Gson to read and write, with a BridgeData payload, a function type,
 * connection info and a next-call flag, each reached through a plain getter and setter.
 */
package kr.co.bratavex.omb.nftf.inziActivity.model;

import com.ai.ui.ConnectionState;
import com.google.gson.annotations.SerializedName;

public class RequestCommonBridge {

    private BridgeData data;

    @SerializedName(value = "fn_type")
    private String fn_type;

    @SerializedName(value = "url_info")
    private ConnectionState url_info = null;

    /**
     * Kept as a String rather than a boolean, so callers pass and read this value as text.
     */
    @SerializedName(value = "is_next_url_call")
    private String is_next_url_call;

    public void setData(BridgeData data) {
        this.data = data;
    }

    public BridgeData getData() {
        return this.data;
    }

    public void setIs_next_url_call(String is_next_url_call) {
        this.is_next_url_call = is_next_url_call;
    }

    public String getIs_next_url_call() {
        return this.is_next_url_call;
    }

    public void setFn_type(String fn_type) {
        this.fn_type = fn_type;
    }

    public String getFn_type() {
        return this.fn_type;
    }
    public void setUrl_info(ConnectionState url_info) {
        this.url_info = url_info;
    }
    public ConnectionState getUrl_info() {
        return this.url_info;
    }

}
