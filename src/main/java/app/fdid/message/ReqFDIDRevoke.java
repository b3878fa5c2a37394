/*
 * Request message tagged reqFDIDrevoke that carries eight string fields, among them wtMngToken and
 * didDocRvkInfo. getJSONObject writes them after the msgType from FdidMessage; setJSONObject reads
 * them back in the same order and requires each one. getJSONString returns the serialized
 * getJSONObject.
 */
package app.fdid.message;

import kr.or.alvivik.fdid.api.KFTCFDidException;

import org.json.JSONException;
import org.json.JSONObject;

public class ReqFDIDRevoke extends FdidMessage{
    private String svcMode;
    private String reqOrgCode;
    private String svcCode;
    private String deviceId;
    private String deviceOS;
    /**
     * Sent and read under the key wtMngToken, the same key RspFDidIssue reads and FdidSuppTask
     * passes to its callback.
     */
    private String wtMngToken;
    private String didDocRvkInfo;
    private String integToken;

    /**
     * The tag is spelled reqFDIDrevoke, with a lower-case r, and is what msgType holds until
     * setJSONObject overwrites it.
     */
    public ReqFDIDRevoke() {
        super("reqFDIDrevoke");
    }

    /**
     * Takes the values in the same order as the JSON keys; none are checked here.
     */
    public ReqFDIDRevoke(String svcMode, String reqOrgCode, String svcCode, String deviceId, String deviceOS, String wtMngToken, String didDocRvkInfo, String integToken) {
        super("reqFDIDrevoke");

        this.svcMode = svcMode;
        this.reqOrgCode = reqOrgCode;
        this.svcCode = svcCode;
        this.deviceId = deviceId;
        this.deviceOS = deviceOS;
        this.wtMngToken = wtMngToken;
        this.didDocRvkInfo = didDocRvkInfo;
        this.integToken = integToken;
    }

    public String getSvcMode() {
        return svcMode;
    }

    public void setSvcMode(String svcMode) {
        this.svcMode = svcMode;
    }

    public String getReqOrgCode() {
        return reqOrgCode;
    }

    public void setReqOrgCode(String reqOrgCode) {
        this.reqOrgCode = reqOrgCode;
    }

    public String getSvcCode() {
        return svcCode;
    }

    public void setSvcCode(String svcCode) {
        this.svcCode = svcCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceOS() {
        return deviceOS;
    }

    public void setDeviceOS(String deviceOS) {
        this.deviceOS = deviceOS;
    }

    public String getWtMngToken() {
        return wtMngToken;
    }

    public void setWtMngToken(String wtMngToken) {
        this.wtMngToken = wtMngToken;
    }

    public String getDidDocRvkInfo() {
        return didDocRvkInfo;
    }

    public void setDidDocRvkInfo(String didDocRvkInfo) {
        this.didDocRvkInfo = didDocRvkInfo;
    }

    public String getIntegToken() {
        return integToken;
    }

    public void setIntegToken(String integToken) {
        this.integToken = integToken;
    }

    @Override
    public String getJSONString() throws JSONException {
        return getJSONObject().toString();
    }

    @Override
    public JSONObject getJSONObject() throws JSONException {
        // Starts from the object FdidMessage builds, so msgType is always added first; null fields
        // are left out because put with null removes the key.
        JSONObject jobj = super.getJSONObject();

        jobj.put("svcMode", svcMode);
        jobj.put("reqOrgCode", reqOrgCode);
        jobj.put("svcCode", svcCode);
        jobj.put("deviceId", deviceId);
        jobj.put("deviceOS", deviceOS);
        jobj.put("wtMngToken", wtMngToken);
        jobj.put("didDocRvkInfo", didDocRvkInfo);
        jobj.put("integToken", integToken);

        return jobj;
    }

    @Override
    public void setJSONObject(JSONObject jObj) throws JSONException, KFTCFDidException {
        // msgType is replaced by the input value before any check, and a missing msgType throws
        // JSONException.
        super.setJSONObject(jObj);

        //check svcmode
        if ((!jObj.has("svcMode")) || jObj.isNull("svcMode")) {
            // Each failed check throws KFTCFDidException with the key name; fields already read
            // stay overwritten, so the object is partly updated after a failure.
            throw new KFTCFDidException("svcMode is null");
        } else {
            this.svcMode = jObj.getString("svcMode");
        }

        //check reqOrgCode
        if ((!jObj.has("reqOrgCode")) || jObj.isNull("reqOrgCode")) {
            throw new KFTCFDidException("reqOrgCode is null");
        } else {
            this.reqOrgCode = jObj.getString("reqOrgCode");
        }

        //check svcCode
        if ((!jObj.has("svcCode")) || jObj.isNull("svcCode")) {
            throw new KFTCFDidException("svcCode is null");
        } else {
            this.svcCode = jObj.getString("svcCode");
        }

        //check deviceId
        if ((!jObj.has("deviceId")) || jObj.isNull("deviceId")) {
            throw new KFTCFDidException("deviceId is null");
        } else {
            this.deviceId = jObj.getString("deviceId");
        }

        //check deviceOS
        if ((!jObj.has("deviceOS")) || jObj.isNull("deviceOS")) {
            throw new KFTCFDidException("deviceOS is null");
        } else {
            this.deviceOS = jObj.getString("deviceOS");
        }

        //check wtMngToken
        if ((!jObj.has("wtMngToken")) || jObj.isNull("wtMngToken")) {
            // For example, input that has every key up to deviceOS but no wtMngToken updates those
            // five fields and then throws here.
            throw new KFTCFDidException("wtMngToken is null");
        } else {
            this.wtMngToken = jObj.getString("wtMngToken");
        }

        //check didDocRvkInfo
        if ((!jObj.has("didDocRvkInfo")) || jObj.isNull("didDocRvkInfo")) {
            throw new KFTCFDidException("didDocRvkInfo is null");
        } else {
            this.didDocRvkInfo = jObj.getString("didDocRvkInfo");
        }

        //check integToken
        if ((!jObj.has("integToken")) || jObj.isNull("integToken")) {
            // The last check; getting past it means all eight fields came from the input.
            throw new KFTCFDidException("integToken is null");
        } else {
            this.integToken = jObj.getString("integToken");
        }
    }
}
