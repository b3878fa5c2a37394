/*
 * Holds a parsed server response as string key/value pairs in a Hashtable, together with a list of
 * CallQuestServiceData. Both fields are static, so all instances share them, and each constructor
 * call swaps in fresh empty collections and drops what earlier instances stored. Setters write
 * through setValue, which ignores null values, and getters read through getValue. getUrl either
 * returns the stored URL unchanged or normalises it with getValidURI, depending on
 * isOptionalService.
 */
package com.pririra.network.dto;

import com.pririra.service.callquest.CallQuestServiceData;
import com.pririra.util.StringUtil;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import ocs.v;

public class ResponseModelData {
	private static final String KEY_TYPE = v.c("");
	private static final String KEY_URL = v.c("");
	private static final String KEY_APPID = v.c("");
	private static final String KEY_APPPARAM = v.c("");
	private static final String KEY_VTSNUMBER = v.c("");
	private static final String KEY_MNGNUMBER = v.c("");
	private static final String KEY_CLIENTID = v.c("");
	private static final String KEY_MODELNAME = v.c("");
	private static final String KEY_OPERATOR_CODE = v.c("");
	private static final String KEY_TRACE_ID = v.c("");
	private static final String KEY_SIGNING_KEY = v.c("");

	/**
	 * Public and static, so any code can replace or change this table, and the change is seen by
	 * every instance.
	 */
	public static Hashtable<String, String> dataTable;
	public static List<CallQuestServiceData> svcDatas = null;
	
	public ResponseModelData() {
		dataTable = new Hashtable<String, String>();
		svcDatas = new ArrayList<CallQuestServiceData>();
	}
	
    /**
     * Null values are skipped because Hashtable rejects them with NullPointerException, so setting
     * null keeps any earlier value for that key.
     */
    private void setValue(String key, String value){
    	if( dataTable != null && value != null ) dataTable.put(key, value);
    }
    
    /**
     * Only the key/value table is emptied; svcDatas keeps its current list.
     */
    public void clear(){
    	if( dataTable == null ) return;
    	dataTable.clear();
    }
    
    public boolean isEmpty(){
    	if( dataTable == null ) return true;
    	return dataTable.isEmpty();
    }
    
    public void setOperatorCode(String code) {
    	setValue(v.c(""), code);
    }
    
    public void setTraceID(String traceID) {
    	setValue(v.c(""), traceID);
    }
    
	public void setModelName(String modelName) {
		setValue(v.c(""), modelName);
	}
    
    public void setServiceType(String serviceType) {
    	setValue(v.c(""), serviceType);
    }

    /**
     * True only when the service type equals one of the four constants below; null or empty gives
     * false.
     */
    private boolean isOptionalService() {
    	String serviceType = getServiceType();
    	
    	if (serviceType == null)
    		return false;
    	else if (serviceType.length() == 0)
    		return false;
    	
    	String IPE_OPTIONAL_ARRAY[] = {v.c(""), 
    						  v.c(""),  
    						  v.c(""), 
    						  v.c("")};
    	
    	// The loop bound 4 is fixed and must change along with the array length.
    	for (int i = 0; i < 4; i++) {
    		if (serviceType.equals(IPE_OPTIONAL_ARRAY[i]))
    			return true;
    	}
    	
    	return false;
    }
    
    /**
     * Long.parseLong allows a leading sign and limits the range: "-5" passes, while "12a" and a
     * 20-digit number both fail.
     */
    private boolean isNumeric(String number) {
    	if (StringUtil.isBlank(number))
    		return false;
    	
    	try {
    		Long.parseLong(number);
    	} catch (NumberFormatException e) {
    		return false;
    	}
    	
    	return true;
    }
    
	public String getServiceType() {
		return getValue(v.c(""));
	}

	public void setUrl(String url) {
		setValue(v.c(""), url);
	}

	public String getUrl() {
		if (isOptionalService())
			return getValue(v.c(""));
		else
			return getValidURI(getValue(v.c("")));
	}
	
	/**
	 * A value that is not numeric is rejected without being stored, so the earlier VTS number
	 * stays in place.
	 */
	public boolean setVtsNumber(String number) {
		if (!isNumeric(number))
			return false;
		
		setValue(v.c(""), number);
		return true;
	}
	
	public String getVtsNumber() {
		return getValue(v.c(""));
	}
	
	public void setMngNumber(String number) {
		setValue(v.c(""), number);
	}
	
	public String getMngNumber() {
		return getValue(v.c(""));
	}

	public void setAppID(String appID){
		setValue(v.c(""), appID);
	}
	
	public String getAppID() {
		return getValue(v.c(""));
	}
	
	public void setAppParam(String appParam){
		setValue(v.c(""), appParam);
	}

	public String getAppParam() {
		return getValue(v.c(""));
	}

	public void setServiceDatas(List<CallQuestServiceData> serviceDatas) {
		// The caller's list reference itself goes into the shared static field.
		svcDatas = serviceDatas;
	}
	
	public List<CallQuestServiceData> getServiceData() {
		return svcDatas;
	}
	
    public void setClientID(String clientID) {
    	setValue(v.c(""), clientID);
    }

    public String getClientID() {
		return getValue(v.c(""));
	}
    
    public String getModelName() {
    	return getValue(v.c(""));
    }
    
    public String getOperatorCode() {
    	return getValue(v.c(""));
    }
    
    public void setSigningKey(String signKey) {
    	setValue(v.c(""), signKey);
    }
    
    public String getSigningKey() {
    	return getValue(v.c(""));
    }
    
    /**
     * Gives "" only when the table is null; a missing key gives null, because Hashtable.get
     * returns null for absent keys.
     */
    private String getValue(String key) {
        if(dataTable == null) 	return "";
        return dataTable.get( key );
    }
    
    /**
     * Null and empty input come back unchanged. A uri that starts with any of the five prefixes is
     * returned as it is; otherwise the constant at the end is put in front, so "abc" becomes that
     * prefix followed by "abc".
     */
    private String getValidURI(String uri) {
    	if (uri == null)
    		return uri;
    	if (uri.length() == 0)
    		return uri;
    	
    	String[] URL_SCHEME = {v.c(""), v.c(""), v.c(""), 
    							v.c(""), v.c("")};
    	
    	for (String scheme : URL_SCHEME) {
    		if (uri.startsWith(scheme))
    			return uri;
    	}
    	
    	uri = v.c("") + uri;
    	return uri;
    }

	@Override  
    public String toString(){
    	StringBuilder builder = new StringBuilder();
    	
    	builder.append(v.c(""));
    	builder.append(getServiceType());
    	builder.append(v.c(""));
    	builder.append(v.c(""));
    	builder.append(v.c(""));
    	builder.append(getClientID());
    	builder.append(v.c(""));
    	builder.append(v.c(""));
    	builder.append(v.c(""));
    	builder.append(getOperatorCode());
    	builder.append(v.c(""));
    	builder.append(v.c(""));
    	builder.append(v.c(""));
    	builder.append(getMngNumber());
    	builder.append(v.c(""));
    	builder.append(v.c(""));
    	builder.append(v.c(""));
    	builder.append(getModelName());
    	builder.append(v.c(""));
		builder.append(v.c(""));
		builder.append(v.c(""));
    	builder.append(getUrl());
    	builder.append(v.c(""));
		builder.append(v.c(""));
		builder.append(v.c(""));
    	builder.append(getAppID());
    	builder.append(v.c(""));
		builder.append(v.c(""));
		builder.append(v.c(""));
    	builder.append(getAppParam());
    	builder.append(v.c(""));
		builder.append(v.c(""));
		builder.append(v.c(""));
    	builder.append(getVtsNumber());
    	builder.append(v.c(""));
		builder.append(v.c(""));
		builder.append(v.c(""));
    	builder.append(getModelName());
		
		return builder.toString();
    }
    
    /**
     * Returns the live shared table, not a copy, so changes made by callers affect every instance.
     */
    public Hashtable<String, String> getDataAll() {
    	return dataTable;
    }
    
    /**
     * Replaces the shared table for every instance; passing null makes getters return "" and
     * setters do nothing.
     */
    public void setDataAll(Hashtable<String, String> data) {
    	dataTable = data;
    }

}
