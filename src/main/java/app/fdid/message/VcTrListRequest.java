/*
 * Carries the parameters of a VC transaction list query, named reqFDIDVCTrList, as thirteen
 * strings on top of FdidMessage. getJSONObject writes every field under its JSON key.
 * setJSONObject is the strict reverse: it needs all thirteen keys and throws KFTCFDidException
 * naming the first one that is missing or null. Both build on the base class's own JSON handling,
 * and the getters and setters read and write the fields without checks.
 */
package app.fdid.message;

import kr.or.alvivik.fdid.api.KFTCFDidException;

import org.json.JSONException;
import org.json.JSONObject;

public class VcTrListRequest extends FdidMessage
{
	
	private String svcMode;
	private String reqOrgCode;
	private String svcCode;
	private String deviceId;
	private String deviceOs;
	/**
	 * Paging and date values are kept as text and sent as JSON strings, with no parsing or range
	 * check here.
	 */
	private String startPage;
	private String pageSize;
	private String searchValue;
	private String startDt;
	private String endDt;
	private String wtMngToken;
	private String searchDidSign;
	private String integToken;
	
	/**
	 * Leaves every field null, to be filled by setJSONObject or the setters.
	 */
	public VcTrListRequest()
	{
		super("reqFDIDVCTrList");
	}
	
	/**
	 * All parameters are strings in the same order as the fields, so swapped arguments still
	 * compile.
	 */
	public VcTrListRequest(String svcMode, String reqOrgCode, String svcCode, String deviceId,  
			String deviceOs, String startPage, String pageSize, String searchValue,
			String startDt, String endDt, String wtMngToken,String searchDidSign,
			String integToken	)
	{
		super("reqFDIDVCTrList");
		this.svcMode=svcMode;
		this.reqOrgCode=reqOrgCode;
		this.svcCode=svcCode;
		this.deviceId=deviceId;
		this.deviceOs=deviceOs;
		this.startPage=startPage;
		this.pageSize=pageSize;
		this.searchValue=searchValue;
		this.startDt=startDt;
		this.endDt=endDt;
		this.wtMngToken=wtMngToken;
		this.searchDidSign=searchDidSign;
		this.integToken=integToken;
		
	}
	
	@Override
	public JSONObject getJSONObject() throws JSONException
	{
		JSONObject jo = super.getJSONObject();
		
		// org.json's put removes the key when the value is null, so null fields are left out of
		// the output instead of being written as JSON null.
		jo.put("svcMode"	, svcMode);
		jo.put("reqOrgCode"	, reqOrgCode);
		jo.put("svcCode"	, svcCode);
		jo.put("deviceId"	, deviceId);
		// The key is deviceOS while the field is deviceOs; setJSONObject reads the same key, so a
		// round trip agrees.
		jo.put("deviceOS"	, deviceOs);
		jo.put("startPage"	, startPage);
		jo.put("pageSize"	, pageSize);
		jo.put("searchValue", searchValue);
		jo.put("startDt"	, startDt);
		jo.put("endDt"		, endDt);
		jo.put("wtMngToken"	, wtMngToken);
		jo.put("searchDidSign"	, searchDidSign);
		jo.put("integToken"		, integToken);

		
		return jo;
	}

	@Override
	public void setJSONObject(JSONObject json) throws JSONException, KFTCFDidException
	{
		// Base fields are parsed first, so a failure there stops before any field of this class
		// changes.
		super.setJSONObject(json);
		
		// Checks run in field order and stop at the first failure, so fields checked earlier
		// already hold their new values when the exception is thrown.
		if(!json.has("svcMode") || json.isNull("svcMode"))
		{
			// Each message is the key name followed by is null, here svcMode is null.
			throw new KFTCFDidException("svcMode is null");
		}
		else svcMode=json.getString("svcMode");
		
		if(!json.has("reqOrgCode") || json.isNull("reqOrgCode"))
		{
			throw new KFTCFDidException("reqOrgCode is null");
		}
		else reqOrgCode=json.getString("reqOrgCode");
		
		if(!json.has("svcCode") || json.isNull("svcCode"))
		{
			throw new KFTCFDidException("svcCode is null");
		}
		else svcCode=json.getString("svcCode");
		
		if(!json.has("deviceId") || json.isNull("deviceId"))
		{
			throw new KFTCFDidException("deviceId is null");
		}
		else deviceId=json.getString("deviceId");
		
		if(!json.has("deviceOS") || json.isNull("deviceOS"))
		{
			throw new KFTCFDidException("deviceOS is null");
		}
		else deviceOs=json.getString("deviceOS");
		
		if(!json.has("startPage") || json.isNull("startPage"))
		{
			throw new KFTCFDidException("startPage is null");
		}
		else startPage=json.getString("startPage");
		
		if(!json.has("pageSize") || json.isNull("pageSize"))
		{
			throw new KFTCFDidException("pageSize is null");
		}
		else pageSize=json.getString("pageSize");
		
		if(!json.has("searchValue") || json.isNull("searchValue"))
		{
			throw new KFTCFDidException("searchValue is null");
		}
		else searchValue=json.getString("searchValue");
		
		if(!json.has("startDt") || json.isNull("startDt"))
		{
			throw new KFTCFDidException("startDt is null");
		}
		else startDt=json.getString("startDt");
		
		if(!json.has("endDt") || json.isNull("endDt"))
		{
			throw new KFTCFDidException("endDt is null");
		}
		else endDt=json.getString("endDt");
		
		if(!json.has("wtMngToken") || json.isNull("wtMngToken"))
		{
			throw new KFTCFDidException("wtMngToken is null");
		}
		else wtMngToken=json.getString("wtMngToken");
		
		if(!json.has("searchDidSign") || json.isNull("searchDidSign"))
		{
			throw new KFTCFDidException("searchDidSign is null");
		}
		else searchDidSign=json.getString("searchDidSign");
		
		// integToken is required too, so JSON produced by getJSONObject while integToken was null
		// fails here, because that key was omitted.
		if(!json.has("integToken") || json.isNull("integToken"))
		{
			throw new KFTCFDidException("integToken is null");
		}
		else integToken=json.getString("integToken");
		
	}
	
	
	/**
	 * Builds a new object on each call, so later setter changes show up in the next string.
	 */
	@Override
	public String getJSONString() throws JSONException
	{
		return getJSONObject().toString();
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

	public String getDeviceOs() {
		return deviceOs;
	}

	public void setDeviceOs(String deviceOs) {
		this.deviceOs = deviceOs;
	}

	public String getStartPage() {
		return startPage;
	}

	public void setStartPage(String startPage) {
		this.startPage = startPage;
	}

	public String getPageSize() {
		return pageSize;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	public String getSearchValue() {
		return searchValue;
	}

	public void setSearchValue(String searchValue) {
		this.searchValue = searchValue;
	}

	public String getStartDt() {
		return startDt;
	}

	public void setStartDt(String startDt) {
		this.startDt = startDt;
	}

	public String getEndDt() {
		return endDt;
	}

	public void setEndDt(String endDt) {
		this.endDt = endDt;
	}

	public String getWtMngToken() {
		return wtMngToken;
	}

	public void setWtMngToken(String wtMngToken) {
		this.wtMngToken = wtMngToken;
	}

	public String getSearchDidSign() {
		return searchDidSign;
	}

	public void setSearchDidSign(String searchDidSign) {
		this.searchDidSign = searchDidSign;
	}

	public String getIntegToken() {
		return integToken;
	}

	/**
	 * Accepts null, which getJSONObject then leaves out of the output.
	 */
	public void setIntegToken(String integToken) {
		this.integToken = integToken;
	}


}
