/*
 * Models one request message as ten string fields and converts it to and from an org.json
 * JSONObject, layered on whatever FdidMessage reads and writes. getJSONObject extends the
 * superclass object with one key per field, getJSONString stringifies that result, and
 * setJSONObject runs the superclass parse before requiring every key to be present and non-null.
 * Both constructors pass the tag "reqFDIDsupp" to FdidMessage; the empty one leaves the fields
 * null for setJSONObject or the setters to fill.
 */
package app.fdid.message;

import kr.or.alvivik.fdid.api.KFTCFDidException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ReqFDidSupp 에 대한 Request Message 클래스
 */
public class DidSuppRequest extends FdidMessage {
    /**
     * Several wire keys differ from the field names (serviceMode is "svcMode", serviceCode is
     * "svcCode", deviceOs is "deviceOS", serviceTrId is "svcTrId"), so a rename must change
     * getJSONObject and setJSONObject together.
     */
    private String serviceMode;	// 서비스 모드
    private String reqOrgCode;	// 이용기관코드
    private String serviceCode;	// 서비스코드
    private String deviceId;	// 단말아이디
    private String deviceOs;	// 단말 OS 정보
    private String userPhoneNum;	// 전화번호
    private String serviceTrId;	// 서비스거래ID
    private String didDocRegInfo;	// DID Document 구성정보
    private String confDidSuppSign;	// confDidSupp 서명 데이터
    private String integToken;	// App 무결성 토큰

    @Override
    public JSONObject getJSONObject() throws JSONException {
        // Superclass content comes first; org.json's put with a null value removes the key rather
        // than storing JSON null, so any field still null is absent from the output, and that
        // output would then fail setJSONObject.
        JSONObject joDidSupp = super.getJSONObject();
        joDidSupp.put("svcMode",  serviceMode);
        joDidSupp.put("reqOrgCode",  reqOrgCode);
        joDidSupp.put("svcCode",  serviceCode);
        joDidSupp.put("deviceId", deviceId);
        joDidSupp.put("deviceOS", deviceOs);
        joDidSupp.put("userPhoneNum", userPhoneNum);
        joDidSupp.put("svcTrId", serviceTrId);
        joDidSupp.put("didDocRegInfo", didDocRegInfo);
        joDidSupp.put("confDidSuppSign", confDidSuppSign);
        joDidSupp.put("integToken", integToken);
        return joDidSupp;
    }

    /** Overide Method */
    @Override
    public void setJSONObject(JSONObject joDidSupp) throws JSONException, KFTCFDidException {
        // The superclass parses first, so a failure there throws before any field of this class is
        // touched.
        super.setJSONObject(joDidSupp);

        // has() catches a missing key and isNull() catches an explicit JSON null; both throw
        // KFTCFDidException with the message "<key> is null", e.g. {"svcMode": null} yields
        // "svcMode is null".
        if(!joDidSupp.has("svcMode") || joDidSupp.isNull("svcMode")) {
            throw new KFTCFDidException("svcMode is null");
        }
        // Fields are assigned as each check passes, so if a later key such as integToken is
        // missing, the earlier fields already hold the new values when the exception propagates.
        serviceMode = joDidSupp.getString("svcMode");

        if(!joDidSupp.has("reqOrgCode") || joDidSupp.isNull("reqOrgCode")) {
            throw new KFTCFDidException("reqOrgCode is null");
        }
        reqOrgCode = joDidSupp.getString("reqOrgCode");

        if(!joDidSupp.has("svcCode") || joDidSupp.isNull("svcCode")) {
            throw new KFTCFDidException("svcCode is null");
        }
        serviceCode = joDidSupp.getString("svcCode");

        if(!joDidSupp.has("deviceId") || joDidSupp.isNull("deviceId")) {
            throw new KFTCFDidException("deviceId is null");
        }
        deviceId = joDidSupp.getString("deviceId");

        if(!joDidSupp.has("deviceOS") || joDidSupp.isNull("deviceOS")) {
            throw new KFTCFDidException("deviceOS is null");
        }
        deviceOs = joDidSupp.getString("deviceOS");

        if(!joDidSupp.has("userPhoneNum") || joDidSupp.isNull("userPhoneNum")) {
            throw new KFTCFDidException("userPhoneNum is null");
        }
        userPhoneNum = joDidSupp.getString("userPhoneNum");

        if(!joDidSupp.has("svcTrId") || joDidSupp.isNull("svcTrId")) {
            throw new KFTCFDidException("svcTrId is null");
        }
        serviceTrId = joDidSupp.getString("svcTrId");

        if(!joDidSupp.has("didDocRegInfo") || joDidSupp.isNull("didDocRegInfo")) {
            throw new KFTCFDidException("didDocRegInfo is null");
        }
        didDocRegInfo = joDidSupp.getString("didDocRegInfo");

        if(!joDidSupp.has("confDidSuppSign") || joDidSupp.isNull("confDidSuppSign")) {
            throw new KFTCFDidException("confDidSuppSign is null");
        }
        confDidSuppSign = joDidSupp.getString("confDidSuppSign");

        if(!joDidSupp.has("integToken") || joDidSupp.isNull("integToken")) {
            throw new KFTCFDidException("integToken is null");
        }
        integToken = joDidSupp.getString("integToken");
    }

    /** Overide Method */
    @Override
    public String getJSONString() throws JSONException {
        // Rebuilds the JSON from the current fields on every call, so changes made through the
        // setters always show up.
        return getJSONObject().toString();
    }

    /** Constructor */
    public DidSuppRequest() {
        super("reqFDIDsupp");
    }

    /** Constructor */
    public DidSuppRequest(String serviceMode, String reqOrgCode, String serviceCode, String deviceId, String deviceOs, String userPhoneNum, String serviceTrId, String didDocRegInfo, String confDidSuppSign, String integToken){
        // Arguments are stored unchecked; a null here becomes a missing key in getJSONObject.
        super("reqFDIDsupp");
        this.serviceMode = serviceMode;
        this.reqOrgCode = reqOrgCode;
        this.serviceCode = serviceCode;
        this.deviceId = deviceId;
        this.deviceOs = deviceOs;
        this.userPhoneNum = userPhoneNum;
        this.serviceTrId = serviceTrId;
        this.didDocRegInfo = didDocRegInfo;
        this.confDidSuppSign = confDidSuppSign;
        this.integToken = integToken;
    }

    /**
     * Accessors read and write the fields directly with no validation; serialization uses whatever
     * they hold at call time.
     */
    public String getServiceMode() {
        return serviceMode;
    }

    public void setServiceMode(String serviceMode) {
        this.serviceMode = serviceMode;
    }

    public String getReqOrgCode() {
        return reqOrgCode;
    }

    public void setReqOrgCode(String reqOrgCode) {
        this.reqOrgCode = reqOrgCode;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceOs() {
        return deviceOs;
    }

    public void setDeviceOs(String deviceOs) {
        this.deviceOs = deviceOs;
    }

    public String getUserPhoneNum() {
        return userPhoneNum;
    }

    public void setUserPhoneNum(String userPhoneNum) {
        this.userPhoneNum = userPhoneNum;
    }

    public String getServiceTrId() {
        return serviceTrId;
    }

    public void setServiceTrId(String serviceTrId) {
        this.serviceTrId = serviceTrId;
    }

    public String getDidDocRegInfo() {
        return didDocRegInfo;
    }

    public void setDidDocRegInfo(String didDocRegInfo) {
        this.didDocRegInfo = didDocRegInfo;
    }

    public String getConfDidSuppSign() {
        return confDidSuppSign;
    }

    public void setConfDidSuppSign(String confDidSuppSign) {
        this.confDidSuppSign = confDidSuppSign;
    }

    public String getIntegToken() {
        return integToken;
    }

    public void setIntegToken(String integToken) {
        this.integToken = integToken;
    }
}
