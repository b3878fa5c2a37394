/*
 * Holds a public-key response, meaning result code, description, UUID and key, in a static
 * Hashtable shared by all instances. Each constructor call replaces that table with a new empty
 * one. Setters skip null values, and getters return null for absent entries and "" only when the
 * table is null.
 */
package com.pririra.network.dto;

import java.util.Hashtable;

import ocs.v;

public class ResponseModelPublicKeyData {
	public static final String KEY_RESULT_CODE = v.c("");  
	public static final String KEY_RESULT_DESC = v.c("");  
	public static final String KEY_UUID = v.c("");  
	public static final String KEY_KEY = v.c("");  
	
	/**
	 * Public and static, so every instance reads and writes this same table, and a later
	 * constructor call resets it.
	 */
	public static Hashtable<String, String> publicKeyValues;
	
	public ResponseModelPublicKeyData() {
		publicKeyValues = new Hashtable<String, String>();
	}
	
    public void clear(){
    	if( publicKeyValues == null ) return;
    	publicKeyValues.clear();
    }
    
    public void setResultCode(String value){
    	setValue(v.c(""), value);
    }
    
    public String getResultCode(){
    	return getValue(v.c(""));
    }
    
    public void setResultDesc(String value){
    	setValue(v.c(""), value);
    }
    
    public String getResultDesc(){
    	return getValue(v.c(""));
    }
    
    public void setUUID(String value){
    	setValue(v.c(""), value);
    }
    
    public String getUUID(){
    	return getValue(v.c(""));
    }
    
    public void setKey(String value){
    	setValue(v.c(""), value);
    }
    
    public String getKey(){
    	return getValue(v.c(""));
    }
    
    private void setValue(String key, String value){
    	if( publicKeyValues != null && value != null ) publicKeyValues.put(key, value);
    }
    
    /**
     * Static, unlike setValue, so reads always go to the shared table whichever instance calls.
     */
    private static String getValue(String key){
        if(publicKeyValues == null) 	return "";
        return publicKeyValues.get( key );
    }
}
