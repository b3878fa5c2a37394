/*
 * Request message asking for a VC to be issued, with requester, service, mode, device, issuing
 * organization, transaction, document and token values held as strings. An instance is filled
 * either by the full constructor or by setJSONObject, which runs the parent parse and then demands
 * each of ten keys. getJSONObject writes those same ten keys on top of the parent's JSON, and
 * getJSONString returns that as text. The message type is fixed to reqDTIssuVC at construction.
 */
package app.fdid.message;

import kr.or.alvivik.fdid.api.KFTCFDidException;

import org.json.JSONException;
import org.json.JSONObject;

public class VcIssueRequest extends FdidMessage {

    public String reqOrgCode;
    public String svcCode;

    public String svcMode;

    public String deviceId; //기기일련번호
    public String deviceOs; //OS정보

    public String vcOrgCode;

    public String tranNum;
    public String reqVcIssuDoc;
    public String wtMngToken; //저장관리토큰
    public String extraToken;
    public String integToken;

    /**
     * Every field starts null here, so an instance built this way gets its values only from the
     * setters or from setJSONObject.
     */
    public VcIssueRequest() {
        super("reqDTIssuVC");
    }

    public VcIssueRequest(String reqOrgCode, String svcCode, String svcMode, String deviceId, String deviceOs, String vcOrgCode,
                          String tranNum, String reqVcIssuDoc, String wtMngToken, String extraToken, String integToken) {
        // Values are stored without checks. A null integToken, for example, is omitted by
        // getJSONObject because put drops null values, and running setJSONObject on that output
        // would then throw "integToken is null".
        super("reqDTIssuVC");

        this.reqOrgCode   = reqOrgCode;
        this.svcCode      = svcCode;

        this.svcMode      = svcMode;

        this.deviceId     = deviceId;
        this.deviceOs     = deviceOs;

        this.vcOrgCode    = vcOrgCode;

        this.tranNum      = tranNum;
        this.reqVcIssuDoc = reqVcIssuDoc;
        this.wtMngToken   = wtMngToken;
        this.extraToken   = extraToken;
        this.integToken   = integToken;
    }

    /**
     * The accessors read and write the public fields directly and do no validation, so a setter
     * can put back a null that setJSONObject would have rejected.
     */
    public String getReqOrgCode() {
        return reqOrgCode;
    }

    public String getSvcCode() {
        return svcCode;
    }

    public String getSvcMode() {
        return svcMode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceOs() {
        return deviceOs;
    }

    public String getVcOrgCode() {
        return vcOrgCode;
    }

    public String getTranNum() {
        return tranNum;
    }

    public String getReqVcIssuDoc() {
        return reqVcIssuDoc;
    }

    public String getWtMngToken() {
        return wtMngToken;
    }

    public String getExtraToken() {
        return extraToken;
    }

    public String getIntegToken() {
        return integToken;
    }

    public void setReqOrgCode(String reqOrgCode) {
        this.reqOrgCode = reqOrgCode;
    }

    public void setSvcCode(String svcCode) {
        this.svcCode = svcCode;
    }

    public void setSvcMode(String svcMode) {
        this.svcMode = svcMode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceOs(String deviceOs) {
        this.deviceOs = deviceOs;
    }

    public void setVcOrgCode(String vcOrgCode) {
        this.vcOrgCode = vcOrgCode;
    }

    public void setTranNum(String tranNum) {
        this.tranNum = tranNum;
    }

    public void setReqVcIssuDoc(String reqVcIssuDoc) {
        this.reqVcIssuDoc = reqVcIssuDoc;
    }

    public void setWtMngToken(String wtMngToken) {
        this.wtMngToken = wtMngToken;
    }

    public void setExtraToken(String extraToken) {
        this.extraToken = extraToken;
    }

    public void setIntegToken(String integToken) {
        this.integToken = integToken;
    }

    @Override
    public void setJSONObject(JSONObject json) throws JSONException, KFTCFDidException {
        // Parent fields are parsed first. After that each key is checked in turn, and the first
        // one that is missing or JSON null aborts with a KFTCFDidException naming it; fields
        // already copied keep their new values.
        super.setJSONObject(json);

        if(json.has("reqOrgCode") && !json.isNull("reqOrgCode")) {
            this.reqOrgCode = json.getString("reqOrgCode");
        }
        else {
            throw new KFTCFDidException("reqOrgCode is null");
        }

        if(json.has("svcCode") && !json.isNull("svcCode")) {
            this.svcCode = json.getString("svcCode");
        }
        else {
            throw new KFTCFDidException("svcCode is null");
        }

        if(json.has("svcMode") && !json.isNull("svcMode")) {
            this.svcMode = json.getString("svcMode");
        }
        else {
            throw new KFTCFDidException("svcMode is null");
        }

        if(json.has("deviceId") && !json.isNull("deviceId")) {
            this.deviceId = json.getString("deviceId");
        }
        else {
            throw new KFTCFDidException("deviceId is null");
        }

        // The JSON key is spelled deviceOS, so a payload that uses deviceOs is rejected here.
        if(json.has("deviceOS") && !json.isNull("deviceOS")) {
            this.deviceOs = json.getString("deviceOS");
        }
        else {
            throw new KFTCFDidException("deviceOS is null");
        }

        if(json.has("vcOrgCode") && !json.isNull("vcOrgCode")) {
            this.vcOrgCode = json.getString("vcOrgCode");
        }
        else {
            throw new KFTCFDidException("vcOrgCode is null");
        }

        if(json.has("tranNum") && !json.isNull("tranNum")) {
            this.tranNum = json.getString("tranNum");
        }
        else {
            throw new KFTCFDidException("tranNum is null");
        }

        if(json.has("reqVcIssuDoc") && !json.isNull("reqVcIssuDoc")) {
            this.reqVcIssuDoc = json.getString("reqVcIssuDoc");
        }
        else {
            throw new KFTCFDidException("reqVcIssuDoc is null");
        }

        if(json.has("wtMngToken") && !json.isNull("wtMngToken")) {
            this.wtMngToken = json.getString("wtMngToken");
        }
        else {
            throw new KFTCFDidException("wtMngToken is null");
        }

        // Unlike the optional fields of the response classes, integToken is mandatory on parse,
        // the same as every other key in this message.
        if(json.has("integToken") && !json.isNull("integToken")) {
            this.integToken = json.getString("integToken");
        }
        else {
            throw new KFTCFDidException("integToken is null");
        }
    }

    @Override
    public JSONObject getJSONObject() throws JSONException {
        // Builds on the parent's JSON and adds the ten keys. Any key whose field is null is left
        // out of the result.
        JSONObject json = super.getJSONObject();

        json.put("svcMode", svcMode);
        json.put("reqOrgCode", reqOrgCode);
        json.put("svcCode", svcCode);
        json.put("deviceId", deviceId);
        json.put("deviceOS", deviceOs);
        json.put("vcOrgCode", vcOrgCode);
        json.put("tranNum", tranNum);
        json.put("reqVcIssuDoc", reqVcIssuDoc);
        json.put("wtMngToken", wtMngToken);
        json.put("integToken", integToken);

        return json;
    }

    @Override
    public String getJSONString() throws JSONException {
        // A new JSONObject is built on each call, so the string always reflects the fields'
        // current values.
        return getJSONObject().toString();
    }

}
