/*
 * Holds the sixteen string fields of a request message and maps them to and from an org.json
 * JSONObject on top of what FdidMessage contributes. getJSONObject extends the superclass object
 * with one key per field, getJSONString stringifies it, and setJSONObject runs the superclass
 * parse and then demands each of the sixteen keys in a fixed order, throwing KFTCFDidException at
 * the first one that is missing or null. Both constructors hand FdidMessage the tag
 * "reqDTISVCInfo"; the full constructor takes reqOrgCode before serviceMode, unlike the order used
 * in the JSON.
 */
package app.fdid.message;

import kr.or.alvivik.fdid.api.KFTCFDidException;

import org.json.JSONException;
import org.json.JSONObject;

public class SvcInfoRequest extends FdidMessage {
	/**
	 * Serialized under the same name "reqOrgCode"; it is the first constructor argument even
	 * though "svcMode" is written and checked before it.
	 */
	private String reqOrgCode;
    private String serviceMode;	// 서비스 모드
    private String serviceCode;	// 서비스코드
    private String deviceId;	// 단말아이디
    private String deviceOs;	// 단말 OS 정보
    private String userPhoneNum;	// 전화번호
    /**
     * Like forceReIssuYn, kept as an arbitrary string: neither getJSONObject nor setJSONObject
     * checks its content, only that the key is present and non-null when parsing.
     */
    private String suppDidInfoYn;	// Supp DID 정보 포함 여부
    private String orgDidKeyId;	// Org DID KEY ID
    private String tranNum;	// 거래번호
    private String vcOrgCode;	// 발급기관코드
    private String vcManageCode;	// VC관리코드
    private String vcBizCode;	// VC구분코드
    private String regType;	// 신청유형
    private String forceReIssuYn;	// 기발급VC 신청여부
    private String vcAttrDoc;	// VC Attribute 구성정보
    private String integToken;	// App 무결성 토큰
	@Override
	public String getJSONString() throws JSONException {
		// Serializes the current fields through getJSONObject on every call, so no cached text can
		// go stale.
		return getJSONObject().toString(); 
	}

	@Override
	public JSONObject getJSONObject() throws JSONException {
		// Starts from the superclass object; org.json drops a key whose value is null, so any
		// unset field is left out rather than written as JSON null.
		JSONObject joSvcInfo = super.getJSONObject();
		joSvcInfo.put("svcMode", serviceMode);
		joSvcInfo.put("reqOrgCode", reqOrgCode);
		joSvcInfo.put("svcCode", serviceCode);
		joSvcInfo.put("deviceId", deviceId);
		joSvcInfo.put("deviceOS", deviceOs);
		joSvcInfo.put("userPhoneNum", userPhoneNum);
		// Wire keys differ in case or spelling from the fields: suppDidInfoYn is "suppDidInfoYN",
		// vcManageCode is "vcMngCode", forceReIssuYn is "forceReIssuYN", deviceOs is "deviceOS";
		// setJSONObject reads the same spellings, so both methods must change together.
		joSvcInfo.put("suppDidInfoYN", suppDidInfoYn);
		joSvcInfo.put("orgDidKeyId", orgDidKeyId);
		joSvcInfo.put("tranNum", tranNum);
		joSvcInfo.put("vcOrgCode", vcOrgCode);	// 발급기관코드
		joSvcInfo.put("vcMngCode", vcManageCode);	// VC관리코드
		joSvcInfo.put("vcBizCode", vcBizCode);
		joSvcInfo.put("regType", regType);
		joSvcInfo.put("forceReIssuYN", forceReIssuYn);
		joSvcInfo.put("vcAttrDoc", vcAttrDoc);
		joSvcInfo.put("integToken", integToken);	// App 무결성 토큰
		return joSvcInfo;
	}

	@Override
	public void setJSONObject(JSONObject inJson) throws JSONException, KFTCFDidException {
		// The superclass parse runs first; an exception from it leaves all sixteen fields
		// untouched.
		super.setJSONObject(inJson);
		// Each guard throws for both an absent key and an explicit JSON null, with the message
		// "<key> is null"; e.g. a body lacking "tranNum" fails with "tranNum is null" after the
		// first eight fields have already been assigned.
		if (!inJson.has("svcMode") || inJson.isNull("svcMode")) {
			throw new KFTCFDidException("svcMode is null");
		}

		this.serviceMode = inJson.getString("svcMode");

		if (!inJson.has("reqOrgCode") || inJson.isNull("reqOrgCode")) {
			throw new KFTCFDidException("reqOrgCode is null");
		}

		this.reqOrgCode = inJson.getString("reqOrgCode");

		if (!inJson.has("svcCode") || inJson.isNull("svcCode")) {
			throw new KFTCFDidException("svcCode is null");
		}

		this.serviceCode = inJson.getString("svcCode");

		if (!inJson.has("deviceId") || inJson.isNull("deviceId")) {
			throw new KFTCFDidException("deviceId is null");
		}

		this.deviceId = inJson.getString("deviceId");

		if (!inJson.has("deviceOS") || inJson.isNull("deviceOS")) {
			throw new KFTCFDidException("deviceOS is null");
		}

		this.deviceOs = inJson.getString("deviceOS");

		if (!inJson.has("userPhoneNum") || inJson.isNull("userPhoneNum")) {
			throw new KFTCFDidException("userPhoneNum is null");
		}

		this.userPhoneNum = inJson.getString("userPhoneNum");

		if (!inJson.has("suppDidInfoYN") || inJson.isNull("suppDidInfoYN")) {
			throw new KFTCFDidException("suppDidInfoYN is null");
		}

		this.suppDidInfoYn = inJson.getString("suppDidInfoYN");

		if (!inJson.has("orgDidKeyId") || inJson.isNull("orgDidKeyId")) {
			throw new KFTCFDidException("orgDidKeyId is null");
		}

		this.orgDidKeyId = inJson.getString("orgDidKeyId");

		if (!inJson.has("tranNum") || inJson.isNull("tranNum")) {
			throw new KFTCFDidException("tranNum is null");
		}

		this.tranNum = inJson.getString("tranNum");

		if (!inJson.has("vcOrgCode") || inJson.isNull("vcOrgCode")) {
			throw new KFTCFDidException("vcOrgCode is null");
		}

		this.vcOrgCode = inJson.getString("vcOrgCode");	// 발급기관코드

		// Read under "vcMngCode", not the field name, matching what getJSONObject writes.
		if (!inJson.has("vcMngCode") || inJson.isNull("vcMngCode")) {
			throw new KFTCFDidException("vcMngCode is null");
		}

		this.vcManageCode = inJson.getString("vcMngCode");	// VC관리코드

		if (!inJson.has("vcBizCode") || inJson.isNull("vcBizCode")) {
			throw new KFTCFDidException("vcBizCode is null");
		}

		this.vcBizCode = inJson.getString("vcBizCode");

		if (!inJson.has("regType") || inJson.isNull("regType")) {
			throw new KFTCFDidException("regType is null");
		}

		this.regType = inJson.getString("regType");

		if (!inJson.has("forceReIssuYN") || inJson.isNull("forceReIssuYN")) {
			throw new KFTCFDidException("forceReIssuYN is null");
		}

		this.forceReIssuYn = inJson.getString("forceReIssuYN");

		if (!inJson.has("vcAttrDoc") || inJson.isNull("vcAttrDoc")) {
			throw new KFTCFDidException("vcAttrDoc is null");
		}

		this.vcAttrDoc = inJson.getString("vcAttrDoc");

		// Last check; once it passes, every field has been replaced from this object and none is
		// null.
		if (!inJson.has("integToken") || inJson.isNull("integToken")) {
			throw new KFTCFDidException("integToken is null");
		} else {
			this.integToken = inJson.getString("integToken");
		}


	}

	public SvcInfoRequest() {
		// Leaves all fields null for setJSONObject or the setters; serializing before filling them
		// adds none of this class's keys.
		super("reqDTISVCInfo");
	}

	public SvcInfoRequest(String reqOrgCode, String serviceMode, String serviceCode, String deviceId,
			String deviceOs, String userPhoneNum, String suppDidInfoYn, String orgDidKeyId, String tranNum, String vcOrgCode,
			String vcManageCode, String vcBizCode, String regType, String forceReIssuYn, String vcAttrDoc, String integToken) {
		// Stores arguments unchecked; reqOrgCode comes first here, before serviceMode, so
		// positional calls written in the order of a sibling request class with serviceMode first
		// would swap the two values.
		super("reqDTISVCInfo");
		this.reqOrgCode = reqOrgCode;
		this.serviceMode = serviceMode;
		this.serviceCode = serviceCode;
		this.deviceId = deviceId;
		this.deviceOs = deviceOs;
		this.userPhoneNum = userPhoneNum;
		this.suppDidInfoYn = suppDidInfoYn;
		this.orgDidKeyId = orgDidKeyId;
		this.tranNum = tranNum;
		this.vcOrgCode = vcOrgCode;
		this.vcManageCode = vcManageCode;
		this.vcBizCode = vcBizCode;
		this.regType = regType;
		this.forceReIssuYn = forceReIssuYn;
		this.vcAttrDoc = vcAttrDoc;
		this.integToken = integToken;
	}

	/**
	 * Plain accessors without validation; whatever they hold when getJSONObject runs is what gets
	 * sent.
	 */
	public String getReqOrgCode() {
		return reqOrgCode;
	}

	public void setReqOrgCode(String reqOrgCode) {
		this.reqOrgCode = reqOrgCode;
	}

	public String getServiceMode() {
		return serviceMode;
	}

	public void setServiceMode(String serviceMode) {
		this.serviceMode = serviceMode;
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

	public String getSuppDidInfoYn() {
		return suppDidInfoYn;
	}

	public void setSuppDidInfoYn(String suppDidInfoYn) {
		this.suppDidInfoYn = suppDidInfoYn;
	}

	public String getOrgDidKeyId() {
		return orgDidKeyId;
	}

	public void setOrgDidKeyId(String orgDidKeyId) {
		this.orgDidKeyId = orgDidKeyId;
	}

	public String getTranNum() {
		return tranNum;
	}

	public void setTranNum(String tranNum) {
		this.tranNum = tranNum;
	}

	public String getVcOrgCode() {
		return vcOrgCode;
	}

	public void setVcOrgCode(String vcOrgCode) {
		this.vcOrgCode = vcOrgCode;
	}

	public String getVcManageCode() {
		return vcManageCode;
	}

	public void setVcManageCode(String vcManageCode) {
		this.vcManageCode = vcManageCode;
	}

	public String getVcBizCode() {
		return vcBizCode;
	}

	public void setVcBizCode(String vcBizCode) {
		this.vcBizCode = vcBizCode;
	}

	public String getRegType() {
		return regType;
	}

	public void setRegType(String regType) {
		this.regType = regType;
	}

	public String getForceReIssuYn() {
		return forceReIssuYn;
	}

	public void setForceReIssuYn(String forceReIssuYn) {
		this.forceReIssuYn = forceReIssuYn;
	}

	public String getVcAttrDoc() {
		return vcAttrDoc;
	}

	public void setVcAttrDoc(String vcAttrDoc) {
		this.vcAttrDoc = vcAttrDoc;
	}

	public String getIntegToken() {
		return integToken;
	}

	public void setIntegToken(String integToken) {
		this.integToken = integToken;
	}

}
