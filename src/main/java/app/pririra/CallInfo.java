package app.pririra;

import org.json.JSONObject;

/**
 * The call data of a push message: the number and codes of the call, the request url and how to show the link
 */
public class CallInfo {
    private final JSONObject data;

    public CallInfo(JSONObject data) {
        this.data = data == null ? new JSONObject() : data;
    }

    private String get(String key) {
        return data.optString(key, null);
    }

    public String getNumber() { return get(TextUtil.decode("")); }
    public String getTypeCode() { return get(TextUtil.decode("")); }
    public String getStatusCode() { return get(TextUtil.decode("")); }
    public String getOption() { return get(TextUtil.decode("")); }
    public String getRequestUrl() { return get(TextUtil.decode("")); }
    public String getType() { return get(TextUtil.decode("")); }
    public String getLayerMode() { return get(TextUtil.decode("")); }
    public String getLinkValue() { return get(TextUtil.decode("")); }
    public String getHostName() { return get(TextUtil.decode("")); }
    public String getSendTime() { return get(TextUtil.decode("")); }
    public String getFeedbackStartedDate() { return get(TextUtil.decode("")); }

    @Override
    public String toString() {
        return data.toString();
    }
}
