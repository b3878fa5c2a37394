/*
 * Request message tagged reqFDIDIssue carrying seven string fields. getJSONObject adds them after
 * the msgType written by FdidMessage, and setJSONObject reads them back, requiring every one of
 * them. getJSONString is just the serialized getJSONObject.
 */
package app.fdid.message;

import kr.or.alvivik.fdid.api.KFTCFDidException;

import org.json.JSONException;
import org.json.JSONObject;

public class ReqFDIDIssue extends FdidMessage {
    /**
     * Each field is sent under the JSON key of the same name, including deviceOS with a capital
     * OS.
     */
    private String svcMode;
    private String reqOrgCode;
    private String svcCode;
    private String deviceId;
    private String deviceOS;
    private String didDocRegInfo;
    private String integToken;

    /**
     * Empty form for filling through setJSONObject or the setters; all fields start null.
     */
    public ReqFDIDIssue() {
        super("reqFDIDIssue");
    }

    /**
     * Stores the values as given; nulls are accepted here but dropped later from the JSON.
     */
    public ReqFDIDIssue(String svcMode, String reqOrgCode, String svcCode, String deviceId,
                        String deviceOS, String didDocRegInfo, String integToken) {
        super("reqFDIDIssue");

        this.svcMode = svcMode;
        this.reqOrgCode = reqOrgCode;
        this.svcCode = svcCode;
        this.deviceId = deviceId;
        this.deviceOS = deviceOS;
        this.didDocRegInfo = didDocRegInfo;
        this.integToken = integToken;
    }

    public void setSvcMode(String svcMode) {
        this.svcMode = svcMode;
    }

    public String getSvcMode() {
        return svcMode;
    }

    public void setReqOrgCode(String reqOrgCode) {
        this.reqOrgCode = reqOrgCode;
    }

    public String getReqOrgCode() {
        return reqOrgCode;
    }

    public void setSvcCode(String svcCode) {
        this.svcCode = svcCode;
    }

    public String getSvcCode() {
        return svcCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceOS(String deviceOS) {
        this.deviceOS = deviceOS;
    }

    public String getDeviceOS() {
        return deviceOS;
    }

    public void setDidDocRegInfo(String didDocRegInfo) {
        this.didDocRegInfo = didDocRegInfo;
    }

    public String getDidDocRegInfo() {
        return didDocRegInfo;
    }

    public void setIntegToken(String integToken) {
        this.integToken = integToken;
    }

    public String getIntegToken() {
        return integToken;
    }

    @Override
    public String getJSONString() throws JSONException {
        return getJSONObject().toString();
    }

    @Override
    public JSONObject getJSONObject() throws JSONException {
        // A null field is omitted, since JSONObject.put with a null value removes the key; such
        // output would then fail setJSONObject.
        JSONObject jobj = super.getJSONObject();
        jobj.put("svcMode", svcMode);
        jobj.put("reqOrgCode", reqOrgCode);
        jobj.put("svcCode", svcCode);
        jobj.put("deviceId", deviceId);
        jobj.put("deviceOS", deviceOS);
        jobj.put("didDocRegInfo", didDocRegInfo);
        jobj.put("integToken", integToken);

        return jobj;
    }

    @Override
    public void setJSONObject(JSONObject jObj) throws JSONException, KFTCFDidException {
        // msgType is replaced by the input value first, so a missing msgType throws JSONException
        // before any field check.
        super.setJSONObject(jObj);

        // Fields are checked in the order written; each missing or JSON null key throws
        // KFTCFDidException named after it. Fields checked earlier are already overwritten, so a
        // failure leaves the object partly updated: without svcCode, svcMode and reqOrgCode keep
        // the new values.
        if ((!jObj.has("svcMode")) || jObj.isNull("svcMode")) {
            throw new KFTCFDidException("svcMode is null");
        } else {
            this.svcMode = jObj.getString("svcMode");
        }

        if ((!jObj.has("reqOrgCode")) || jObj.isNull("reqOrgCode")) {
            throw new KFTCFDidException("reqOrgCode is null");
        } else {
            this.reqOrgCode = jObj.getString("reqOrgCode");
        }

        if ((!jObj.has("svcCode")) || jObj.isNull("svcCode")) {
            throw new KFTCFDidException("svcCode is null");
        } else {
            this.svcCode = jObj.getString("svcCode");
        }

        if ((!jObj.has("deviceId")) || jObj.isNull("deviceId")) {
            throw new KFTCFDidException("deviceId is null");
        } else {
            this.deviceId = jObj.getString("deviceId");
        }

        if ((!jObj.has("deviceOS")) || jObj.isNull("deviceOS")) {
            throw new KFTCFDidException("deviceOS is null");
        } else {
            this.deviceOS = jObj.getString("deviceOS");
        }

        if ((!jObj.has("didDocRegInfo")) || jObj.isNull("didDocRegInfo")) {
            throw new KFTCFDidException("didDocRegInfo is null");
        } else {
            this.didDocRegInfo = jObj.getString("didDocRegInfo");
        }

        // integToken is required here as well, so a message serialized with a null integToken
        // cannot be read back.
        if ((!jObj.has("integToken")) || jObj.isNull("integToken")) {
            throw new KFTCFDidException("integToken is null");
        } else {
            this.integToken = jObj.getString("integToken");
        }
    }
}
