/*
 * Request message tagged reqSSConnect carrying svcMode, reqOrgCode and nonceC. It writes them to
 * JSON after the msgType from FdidMessage and reads them back, requiring all three.
 */
package app.fdid.message;

import kr.or.alvivik.fdid.api.KFTCFDidException;

import org.json.JSONException;
import org.json.JSONObject;

// 통신 수립을 위한 Nonce 교환 요청
public class ReqSSConnect extends FdidMessage {
    private String svcMode;
    private String reqOrgCode;
    private String nonceC;

    /**
     * For building from JSON; fields start null until setJSONObject or the setters fill them.
     */
    public ReqSSConnect() {
        super("reqSSConnect");
    }

    public ReqSSConnect(String svcMode, String reqOrgCode, String nonceC) {
        super("reqSSConnect");
        this.svcMode = svcMode;
        this.reqOrgCode = reqOrgCode;
        this.nonceC = nonceC;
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

    public void setNonceC(String nonceC) {
        this.nonceC = nonceC;
    }

    public String getNonceC() {
        return nonceC;
    }

    @Override
    public String getJSONString() throws JSONException {
        return getJSONObject().toString();
    }

    @Override
    public JSONObject getJSONObject() throws JSONException {
        // A null nonceC or other null field is left out of the output, because JSONObject.put with
        // null removes the key.
        JSONObject jobj = super.getJSONObject();
        jobj.put("svcMode", svcMode);
        jobj.put("reqOrgCode", reqOrgCode);
        jobj.put("nonceC", nonceC);

        return jobj;
    }

    @Override
    public void setJSONObject(JSONObject jObj) throws JSONException, KFTCFDidException {
        // msgType is read first and replaced by the input value.
        super.setJSONObject(jObj);

        // Checks run svcMode, reqOrgCode, nonceC; a missing or null key throws KFTCFDidException
        // after earlier fields were already set, so a missing nonceC leaves the first two updated.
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

        if ((!jObj.has("nonceC")) || jObj.isNull("nonceC")) {
            throw new KFTCFDidException("nonceC is null");
        } else {
            this.nonceC = jObj.getString("nonceC");
        }
    }
}
