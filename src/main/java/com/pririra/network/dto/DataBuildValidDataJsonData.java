/*
 * Builds an encrypted JSON request body from launcher device data, a call-quest trace ID, eight
 * boolean setting flags and an optional UUID. getValidData is the public entry point and produces
 * output only for the JSON content type. It hands off to buildJsonPayload, which encrypts several
 * device values one by one with AES256Cipher.AES_Encode and then encrypts the whole JSON string
 * again. Any exception while building returns null rather than a partial payload.
 */
package com.pririra.network.dto;

import com.pririra.launcher.data.LauncherLocalData;
import com.pririra.network.LauncherNetworkHandler;
import com.pririra.service.callquest.CallQuestPayloadData;
import com.pririra.util.AES256Cipher;
import com.pririra.util.PririRaLog;
import com.pririra.util.StringUtil;

import ocs.v;

import org.json.JSONObject;

public class DataBuildValidDataJsonData {

	private static String buildJsonPayload(LauncherLocalData launcherData, CallQuestPayloadData payloadData, boolean isNfcPermSet, boolean isNfcUseSet, boolean isPaySetHealth, boolean isKeyboardSet,
			boolean isChromeVerSet, boolean isWifiVerSet, boolean isManualKeyboard, String uuid) {
		
		// A null launcherData returns null before any logging; payloadData is not checked, so a
		// null one throws inside the try block and also ends in null.
		if(launcherData == null) return null;
		
		JSONObject json = new JSONObject();
		
		try {
			
			PririRaLog.i(v.c(""), v.c("") + launcherData.getPlatformType());
			PririRaLog.i(v.c(""), v.c("") + launcherData.getPlatformVer());
			PririRaLog.i(v.c(""), v.c("") + launcherData.getLauncherID());
			PririRaLog.i(v.c(""), v.c("") + launcherData.getClientID());
			PririRaLog.i(v.c(""), v.c("") + launcherData.getNetworkOP());
			PririRaLog.i(v.c(""), v.c("") + launcherData.getModelName());

			
			json.put(v.c(""), v.c(""));	
			// The per-field encodings pass false as the last argument, while the final encoding of
			// the whole document passes true.
			json.put(v.c(""), AES256Cipher.AES_Encode(launcherData.getMdn(), v.c(""), v.c(""), v.c(""), false));
			json.put(v.c(""), AES256Cipher.AES_Encode(launcherData.getPlatformType(), v.c(""), v.c(""), v.c(""), false));
			json.put(v.c(""), AES256Cipher.AES_Encode(launcherData.getPlatformVer(), v.c(""), v.c(""), v.c(""), false));
			// The invoke method, PNS token and launcher version are stored as given, without
			// per-field encryption.
			json.put(v.c(""), launcherData.getInvokeMethod());
			json.put(v.c(""), launcherData.getPNSToken());
			json.put(v.c(""), AES256Cipher.AES_Encode(launcherData.getLauncherID(), v.c(""), v.c(""), v.c(""), false));
			json.put(v.c(""), launcherData.getLauncherVer());
			json.put(v.c(""), AES256Cipher.AES_Encode(launcherData.getClientID(), v.c(""), v.c(""), v.c(""), false));
			json.put(v.c(""), AES256Cipher.AES_Encode(launcherData.getNetworkOP(), v.c(""), v.c(""), v.c(""), false));
			json.put(v.c(""), AES256Cipher.AES_Encode(launcherData.getModelName(), v.c(""), v.c(""), v.c(""), false));
			
			String traceID = payloadData.getTraceID();
			// The trace ID entry is written only when it is not blank, so whatever reads the
			// payload must cope with it being absent.
			if(!StringUtil.isBlank(traceID)) json.put(v.c(""), traceID);
			
			String value;
			
			// value is reused for every flag, and each boolean chooses one of two constant
			// strings.
			value = isNfcPermSet ? v.c("") : v.c("");
			json.put(v.c(""), value);
			
			value = isPaySetHealth ? v.c("") : v.c("");
			json.put(v.c(""), value);
			
			value = isKeyboardSet ? v.c("") : v.c("");
			json.put(v.c(""), value);
			
	    	// A missing or multi-character overlay flag falls back to the default value
	    	String feedback = launcherData.getCanDrawOverlays();
	    	// Only a one-character value passes through; for example "10" has length 2 and is
	    	// replaced by the default.
	    	if(StringUtil.isBlank(feedback) || feedback.length() > 1)
	    		value = v.c("");	    				
	    	else
	    		value = feedback;
			
			json.put(v.c(""), value);
			
			value = isChromeVerSet ? v.c("") : v.c("");
			json.put(v.c(""), value);
			
			value = isWifiVerSet ? v.c("") : v.c("");
			json.put(v.c(""), value);
			
			value = isNfcUseSet ? v.c("") : v.c("");
			json.put(v.c(""), value);
			
			value = isManualKeyboard ? v.c("") : v.c("");
			json.put(v.c(""), value);
			
			// The uuid entry is optional and is left out when blank, just like the trace ID.
			if(!StringUtil.isBlank(uuid))
				json.put(v.c(""), uuid);
			
			PririRaLog.i(v.c(""), v.c("") + json);

			// Callers get ciphertext of the full JSON text, or null if any put or encode call
			// above threw.
			return AES256Cipher.AES_Encode(json.toString(), v.c(""), v.c(""), v.c(""), true);
		} catch (Exception e) {
			return null;
		}
	}
	
	public static String getValidData(LauncherNetworkHandler.ContentType contentType, LauncherLocalData launcherData, CallQuestPayloadData payloadData, boolean isNfcPermSet, boolean isNfcUseSet, boolean isPaySetHealth, boolean isKeyboardSet,
			boolean isChromeVerSet, boolean isWifiVerSet, boolean isManualKeyboard, String uuid ) {
		if( contentType == LauncherNetworkHandler.ContentType.JSON ){
			return buildJsonPayload(launcherData, payloadData, isNfcPermSet, isNfcUseSet, isPaySetHealth, isKeyboardSet, isChromeVerSet, isWifiVerSet, isManualKeyboard, uuid );
		}
		// Every content type other than JSON gives null, so callers must null-check the result.
		return null;
	}	
}
