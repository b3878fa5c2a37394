/*
 * Represents a fourteen-field request message and converts it to and from an org.json JSONObject
 * layered on FdidMessage. getJSONObject adds one key per field to the superclass object,
 * getJSONString stringifies that, and setJSONObject runs the superclass parse and then requires
 * all fourteen keys, checked in the same order they are written. Both constructors pass the tag
 * "reqFDIDVCRecovery" to FdidMessage, and the full constructor takes its arguments in that same
 * key order.
 */
package app.fdid.message;

import kr.or.alvivik.fdid.api.KFTCFDidException;

import org.json.JSONException;
import org.json.JSONObject;

public class VcRecoveryRequest extends FdidMessage {
	private String serviceMode;	// 서비스 모드
	private String reqOrgCode;	// 이용기관코드
	private String serviceCode;	// 서비스코드
	private String deviceId;	// 단말아이디
	private String deviceOs;	// 단말 OS 정보
	/**
	 * Wire keys for several fields are shortened or recased: recoveryMode is "rvcMode",
	 * walletToken is "wtMngToken", vcManageCode is "vcMngCode", targetVcId is "targetVCID",
	 * deviceOs is "deviceOS"; getJSONObject and setJSONObject must agree on them.
	 */
	private String recoveryMode;		// 복구모드
	private String walletToken;	// 서비스용 Wallet 토큰
	private String serviceTrId;	// 서비스거래ID
	/**
	 * Written and read as "issueOrgCode", whereas SvcInfoRequest uses "vcOrgCode" for its field
	 * with the same description, so bodies of the two messages are not interchangeable.
	 */
	private String issueOrgCode;	// 발급기관코드
	private String vcManageCode;	// VC관리코드
	private String vcBizCode;	// VC구분코드
	private String targetVcId;	// 복구대상 VC ID
	private String confDidSign;	// confDid 서명
	private String integToken;	// App 무결성 토큰
	@Override
	public String getJSONString() throws JSONException {
		// Recomputed from the current fields on every call.
		return getJSONObject().toString(); 
	}

	@Override
	public JSONObject getJSONObject() throws JSONException {
		// Superclass content first; org.json removes a key put with a null value, so unset fields
		// never appear as JSON null, and such output would then fail this class's own
		// setJSONObject.
		JSONObject joVcRecovery = super.getJSONObject();
		joVcRecovery.put("svcMode", serviceMode);
		joVcRecovery.put("reqOrgCode", reqOrgCode);
		joVcRecovery.put("svcCode", serviceCode);
		joVcRecovery.put("deviceId", deviceId);
		joVcRecovery.put("deviceOS", deviceOs);
		joVcRecovery.put("rvcMode", recoveryMode);	// 복구모드
		joVcRecovery.put("wtMngToken", walletToken);	// 서비스용 Wallet 토큰
		joVcRecovery.put("svcTrId", serviceTrId);	// 서비스거래ID
		joVcRecovery.put("issueOrgCode", issueOrgCode);	// 발급기관코드
		joVcRecovery.put("vcMngCode", vcManageCode);	// VC관리코드
		joVcRecovery.put("vcBizCode", vcBizCode);
		joVcRecovery.put("targetVCID", targetVcId);	// 특정 VCID
		joVcRecovery.put("confDidSign", confDidSign);
		joVcRecovery.put("integToken", integToken);	// App 무결성 토큰
		return joVcRecovery;
	}

	@Override
	public void setJSONObject(JSONObject inJson) throws JSONException, KFTCFDidException {
		// A failure in the superclass parse leaves every field of this class unchanged.
		super.setJSONObject(inJson);
		// A missing key and an explicit null are both rejected with "<key> is null"; checks stop
		// at the first failure, so for a body without "wtMngToken" the first six fields are
		// already overwritten when the exception is thrown.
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

		if (!inJson.has("rvcMode") || inJson.isNull("rvcMode")) {
			throw new KFTCFDidException("rvcMode is null");
		}

		this.recoveryMode = inJson.getString("rvcMode");

		if (!inJson.has("wtMngToken") || inJson.isNull("wtMngToken")) {
			throw new KFTCFDidException("wtMngToken is null");
		}

		this.walletToken = inJson.getString("wtMngToken");

		if (!inJson.has("svcTrId") || inJson.isNull("svcTrId")) {
			throw new KFTCFDidException("svcTrId is null");
		}

		this.serviceTrId = inJson.getString("svcTrId");

		if (!inJson.has("issueOrgCode") || inJson.isNull("issueOrgCode")) {
			throw new KFTCFDidException("issueOrgCode is null");
		}

		this.issueOrgCode = inJson.getString("issueOrgCode");

		if (!inJson.has("vcMngCode") || inJson.isNull("vcMngCode")) {
			throw new KFTCFDidException("vcMngCode is null");
		}

		this.vcManageCode = inJson.getString("vcMngCode");

		if (!inJson.has("vcBizCode") || inJson.isNull("vcBizCode")) {
			throw new KFTCFDidException("vcBizCode is null");
		}

		this.vcBizCode = inJson.getString("vcBizCode");

		// The key is "targetVCID" in upper case; a body spelling it "targetVcId" like the field
		// fails here.
		if (!inJson.has("targetVCID") || inJson.isNull("targetVCID")) {
			throw new KFTCFDidException("targetVCID is null");
		}

		this.targetVcId = inJson.getString("targetVCID");

		if (!inJson.has("confDidSign") || inJson.isNull("confDidSign")) {
			throw new KFTCFDidException("confDidSign is null");
		}

		this.confDidSign = inJson.getString("confDidSign");

		// Final guard; passing it means all fourteen fields were taken from this object.
		if (!inJson.has("integToken") || inJson.isNull("integToken")) {
			throw new KFTCFDidException("integToken is null");
		} else {
			this.integToken = inJson.getString("integToken");
		}

	}

	public VcRecoveryRequest() {
		// Fields start null; fill them through setJSONObject or the setters before serializing,
		// because null fields drop their keys.
		super("reqFDIDVCRecovery");
	}

	public VcRecoveryRequest(String serviceMode, String reqOrgCode, String serviceCode, String deviceId,
			String deviceOs, String recoveryMode, String walletToken, String serviceTrId,
			String issueOrgCode, String vcManageCode, String vcBizCode, String targetVcId,
			String confDidSign, String integToken) {
		// Stores each argument unchecked, in the same order getJSONObject writes the keys.
		super("reqFDIDVCRecovery");
		this.serviceMode = serviceMode;
		this.reqOrgCode = reqOrgCode;
		this.serviceCode = serviceCode;
		this.deviceId = deviceId;
		this.deviceOs = deviceOs;
		this.recoveryMode = recoveryMode;
		this.walletToken = walletToken;
		this.serviceTrId = serviceTrId;
		this.issueOrgCode = issueOrgCode;
		this.vcManageCode = vcManageCode;
		this.vcBizCode = vcBizCode;
		this.targetVcId = targetVcId;
		this.confDidSign = confDidSign;
		this.integToken = integToken;
	}

	/**
	 * Accessors are plain field reads and writes with no validation; the JSON always reflects
	 * their values at the time of serialization.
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

	public String getRecoveryMode() {
		return recoveryMode;
	}

	public void setRecoveryMode(String recoveryMode) {
		this.recoveryMode = recoveryMode;
	}

	public String getWalletToken() {
		return walletToken;
	}

	public void setWalletToken(String walletToken) {
		this.walletToken = walletToken;
	}

	public String getServiceTrId() {
		return serviceTrId;
	}

	public void setServiceTrId(String serviceTrId) {
		this.serviceTrId = serviceTrId;
	}

	public String getIssueOrgCode() {
		return issueOrgCode;
	}

	public void setIssueOrgCode(String issueOrgCode) {
		this.issueOrgCode = issueOrgCode;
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

	public String getTargetVcId() {
		return targetVcId;
	}

	public void setTargetVcId(String targetVcId) {
		this.targetVcId = targetVcId;
	}

	public String getConfDidSign() {
		return confDidSign;
	}

	public void setConfDidSign(String confDidSign) {
		this.confDidSign = confDidSign;
	}

	public String getIntegToken() {
		return integToken;
	}

	public void setIntegToken(String integToken) {
		this.integToken = integToken;
	}

}
