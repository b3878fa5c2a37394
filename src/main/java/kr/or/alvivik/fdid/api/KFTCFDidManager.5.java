package kr.or.alvivik.fdid.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import com.dalleria.omnione.core.key.IWKeyManager;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Entry point for the DID credential requests. All state is static and shared by every instance,
 * so concurrent requests overwrite each other's listener and, in reqVCRevokeInfo, the token.
 */
public class KFTCFDidManager implements KFTCFDidConst{

	private static Context context = null;
	private static boolean initialized = false;

	private static byte[] token = null;
	private static String svcMode = null;
	private static IWKeyManager keyManager = null;
	private static MsgController msgController = null;
	public static OnCompleteListener completeListener = null;

	private static KFTCFDidSharedPreference preference = null;

	private static String appId = null;
	
	public Handler mainHandler = new Handler(Looper.getMainLooper());
		
	public void reqVCUseSearch(Bundle reqData, OnCompleteListener listener) {
		KFTCFDidDebug.logMessage("[DID] reqVCUseSearch Start");
		for (String key: reqData.keySet()) {
			Object value = reqData.get(key);
			if (value instanceof byte[]) {
				KFTCFDidDebug.logMessage("[reqVCUseSearch] reqData : " + key + " [" + value.toString() + "]");
			} else {
				KFTCFDidDebug.logMessage("[reqVCUseSearch] reqData : " + key + " [" + value + "]");
			}
		}
		// The listener is static, so whichever request started last receives the result of any
		// request still pending.
		completeListener = listener;

		final String useSiteCode = reqData.getString("DATA_KEY_USE_SITE_CODE","");
		final String useSvcCode = reqData.getString("DATA_KEY_USE_SVC_CODE","");
		final String issueSiteCode = reqData.getString("DATA_KEY_ISSUE_SITE_CODE","");
		final String vcLevel = reqData.getString("DATA_KEY_VC_LEVEL","");
		final String vcTask = reqData.getString("DATA_KEY_VC_TASK","");
		final String vcBiz = reqData.getString("DATA_KEY_VC_BIZ","");
		final String startPage = reqData.getString("DATA_KEY_START_PAGE","");
		final String pageSize = reqData.getString("DATA_KEY_PAGE_SIZE","");
		final String authTechCode = reqData.getString("DATA_KEY_AUTH_TECH_CODE","");
		final byte[] token = reqData.getByteArray("DATA_KEY_TOKEN");
		String vcIdValue = reqData.getString("DATA_KEY_VC_ID","");
		String startDt = reqData.getString("DATA_KEY_START_DT","");
		String endDt = reqData.getString("DATA_KEY_END_DT","");
		
		
		// Use-site and issue-site codes must be exactly 5 characters and level, task and auth tech
		// code exactly 3; any mismatch ends with -4001 before any other work.
		if("".equals(useSiteCode) || useSiteCode == null || useSiteCode.length() != 5) {
			KFTCFDidDebug.logMessage("[reqVCUseSearch] Error : Invalid Parameter(DATA_KEY_USE_SITE_CODE is null)");
			finishWithErrorCode(context, -4001);
			return;
		}
		
		if("".equals(issueSiteCode) || issueSiteCode == null || issueSiteCode.length() != 5) {
			KFTCFDidDebug.logMessage("[reqVCUseSearch] Error : Invalid Parameter(DATA_KEY_ISSUE_SITE_CODE is null)");
			finishWithErrorCode(context, -4001);
			return;
		}
		
		if("".equals(vcLevel) || vcLevel == null || vcLevel.length() != 3) {
			KFTCFDidDebug.logMessage("[reqVCUseSearch] Error : Invalid Parameter(DATA_KEY_VC_LEVEL is null)");
			finishWithErrorCode(context, -4001);
			return;
		}
		
		if("".equals(vcTask) || vcTask == null || vcTask.length() != 3) {
			KFTCFDidDebug.logMessage("[reqVCUseSearch] Error : Invalid Parameter(DATA_KEY_VC_TASK is null)");
			finishWithErrorCode(context, -4001);
			return;
		}
		
		if("".equals(authTechCode) || authTechCode == null ||  authTechCode.length() != 3) {
			KFTCFDidDebug.logMessage("[reqVCUseSearch] Error : Invalid Parameter(DATA_KEY_AUTH_TECH_CODE is null)");
			finishWithErrorCode(context, -4001);
			return;
		}
		
	    // The VC id is looked up only when none was passed and level and task are not both "000";
	    // with "000"/"000" it stays empty.
	    if (vcIdValue.length() == 0) {
	    	if (!vcLevel.equals("000") || !vcTask.equals("000")) {
		    	vcIdValue = getColumnValue(useSiteCode, vcLevel, vcTask, vcBiz, "VC_ID");	    		
	    	}
	    }
	    
	    // default search range: the current month and the five months before it
	    if ("".equals(startDt) && "".equals(endDt)) {		    		    	
	    	Date getDate = new Date();
	    	Calendar calendar = Calendar.getInstance();
	    	SimpleDateFormat endFormat = new SimpleDateFormat("yyyyMM");
	    	calendar.setTime(getDate);
	    	endDt = endFormat.format(calendar.getTime());
	    	// Going back 5 months from month 3 gives month 10 of the previous year, so the default
	    	// range spans six calendar months.
	    	calendar.add(Calendar.MONTH, -5);
	    	startDt = endFormat.format(calendar.getTime());
	    }
	    
	    // Range checks run only when both dates are present; a single date is passed on as given.
	    if (!"".equals(startDt) && !"".equals(endDt)) {
	    	if ("".equals(startDt) && "".equals(endDt)) {
	    		KFTCFDidDebug.logMessage("[reqVCUseSearch] Error : Invalid Parameter(DATA_KEY_START_DT and DATA_KEY_END_DT need both)");
	    		finishWithErrorCode(context, -4001);
		    	return;
	    	}
	    	 
	    	// Accepts yyyyMM (6) or yyyyMMdd (8); only the year and month digits are used below.
	    	if (startDt.length() != 6 && startDt.length() != 8) {
	    		KFTCFDidDebug.logMessage("[reqVCUseSearch] Error : Invalid Parameter(DATA_KEY_START_DT length check)");
	    		finishWithErrorCode(context, -4001);
		    	return;
	    	}
	    	
	    	if (endDt.length() != 6 && endDt.length() != 8) {
	    		KFTCFDidDebug.logMessage("[reqVCUseSearch] Error : Invalid Parameter(DATA_KEY_END_DT length check)");
	    		finishWithErrorCode(context, -4001);
		    	return;
	    	}
	    	
	    	try {
	    		int intStartYear = Integer.parseInt(startDt.substring(0, 4));
				int intStartMonth = Integer.parseInt(startDt.substring(4, 6));
				
				int intEndYear = Integer.parseInt(endDt.substring(0, 4));
				int intEndMonth = Integer.parseInt(endDt.substring(4, 6));
				
				// Month difference, e.g. month 10 of year Y to month 3 of Y+1 gives 12 + 3 - 10 =
				// 5.
				int totalMonths = intEndYear*12 + intEndMonth - (intStartYear*12 + intStartMonth);
				
				KFTCFDidDebug.logMessage("[reqVCUseSearch] intStartYear : " + intStartYear);
				KFTCFDidDebug.logMessage("[reqVCUseSearch] intStartMonth : " + intStartMonth);
				KFTCFDidDebug.logMessage("[reqVCUseSearch] intEndYear : " + intEndYear);
				KFTCFDidDebug.logMessage("[reqVCUseSearch] intEndMonth : " + intEndMonth);
				
				// The limit depends only on endDt's length: 5 months for yyyyMM, 6 for yyyyMMdd,
				// since the day part is never compared.
				if (endDt.length() == 6 && totalMonths > 5) {
					KFTCFDidDebug.logMessage("[reqVCUseSearch] Error : Invalid Parameter(DATA_KEY_START_DT & DATA_KEY_END_DT Six Months Exceed)");
	    			finishWithErrorCode(context, -4001);
		    		return;
				} else if (endDt.length() == 8 && totalMonths > 6) {
					KFTCFDidDebug.logMessage("[reqVCUseSearch] Error : Invalid Parameter(DATA_KEY_START_DT & DATA_KEY_END_DT Six Months Exceed)");
	    			finishWithErrorCode(context, -4001);
		    		return;
				}
			} catch(Exception e) {
	    		KFTCFDidDebug.logMessage("[reqVCUseSearch] Error : Invalid Parameter(DATA_KEY_START_DT & DATA_KEY_END_DT Type Error)");
	    		finishWithErrorCode(context, -4001);
	    		return;
	    	}
	    }
	    
	    // Support for the auth tech code is checked only after the date validation, so a bad date
	    // wins over an unsupported code.
	    if (!isAuthTechCode(authTechCode)) {
	    	KFTCFDidDebug.logMessage("[reqVCUseSearch] Error : " + authTechCode + " is not supported");
			finishWithErrorCode(context, -4003);				
			return;
		}
		
		final String vcId = vcIdValue;
		
		// An empty stored spKeyEm2 stops the request with -4002 before any authentication is
		// attempted.
		String opKeyEm2 = preference.read("spKeyEm2", "");
		
		if ("".equals(opKeyEm2)) {				
			finishWithErrorCode(context, -4002);
			return;
		}

        final String startDtValue = startDt;					
		final String endDtValue = endDt;
		
		// Any code other than "000" locks the key manager first, so authentication always runs for
		// it; "000" proceeds only if the key manager is already unlocked, otherwise -3101.
		if(!authTechCode.equals("000")) {
			keyManager.lock();
		}
		
		if(!keyManager.isUnLock()) {

			 if(authTechCode.equals("000")) {
	        	finishWithErrorCode(context, -3101);
	        	return;
	         }
			 // The Handler below binds to the calling thread's Looper, so this method must be
			 // called on a thread that has one.
			 Handler.Callback callback = new Handler.Callback() {
				 
					@Override
					public boolean handleMessage(Message msg) {
						Bundle resultBundle = msg.getData();
						String resultCode = resultBundle.getString("resultCode");
						
						// "000" means authentication succeeded; the password chars are passed on.
						// Any other code is mapped and reported with the failure count.
						if (resultCode.equals("000")) {
							char[] passData = resultBundle.getCharArray("DATA_KEY_PASSWORD");
							KFTCFDidManager.this.requestVcUseSearch(passData, useSiteCode, useSvcCode, startPage, pageSize, vcId, startDtValue,endDtValue);
						} else {
							String failCnt = resultBundle.getString("DATA_KEY_AUTH_FAIL_CNT");
							sendFailure(context, KFTCFDidErrorCode.convertFingerprintErrorCode(resultCode),failCnt);
						}						
						return false;
					}
			 };

			Handler resultHandler = new Handler(callback);
	    	KFTCFDidAuthenticator.init(context,authTechCode,token,useSiteCode,useSvcCode,null,null);
	        KFTCFDidAuthenticator.setResultHandler(resultHandler);
	        KFTCFDidAuthenticator.authenticate();
		} else {
			// Reached only with "000" and an already unlocked key manager, so no password is
			// supplied.
			requestVcUseSearch(null,useSiteCode, useSvcCode, startPage, pageSize, vcId, startDtValue,endDtValue);	    	
		}
	}
	
	public void reqVCPrivacy(Bundle reqData, OnCompleteListener listener) {
		KFTCFDidDebug.logMessage("[DID] reqVCPrivacy Start");
		for (String key: reqData.keySet()) {
			Object value = reqData.get(key);
			if (value instanceof byte[]) {
				KFTCFDidDebug.logMessage("[reqVCPrivacy] reqData : " + key + " [" + value.toString() + "]");
			} else {
				KFTCFDidDebug.logMessage("[reqVCPrivacy] reqData : " + key + " [" + value + "]");
			}
		}
		completeListener = listener;

		final String useSiteCode = reqData.getString("DATA_KEY_USE_SITE_CODE","");
		final String useSvcCode = reqData.getString("DATA_KEY_USE_SVC_CODE","");
		final String issueSiteCode = reqData.getString("DATA_KEY_ISSUE_SITE_CODE","");
		reqData.getString("DATA_KEY_ISSUE_SVC_CODE","");
		final String vcLevel = reqData.getString("DATA_KEY_VC_LEVEL","");
		final String vcTask = reqData.getString("DATA_KEY_VC_TASK","");
		final String vcBiz = reqData.getString("DATA_KEY_VC_BIZ","");
		reqData.getString("DATA_KEY_VC_ID","");
		final String authTechCode = reqData.getString("DATA_KEY_AUTH_TECH_CODE","");
		final byte[] token = reqData.getByteArray("DATA_KEY_TOKEN");
		
		if("".equals(useSiteCode) || useSiteCode == null || useSiteCode.length() != 5) {
			KFTCFDidDebug.logMessage("[reqVCPrivacy] Error : Invalid Parameter(DATA_KEY_USE_SITE_CODE is null)");
			finishWithErrorCode(context, -4001);
			return;
		}
		
		if("".equals(issueSiteCode) || issueSiteCode == null || issueSiteCode.length() != 5) {
			KFTCFDidDebug.logMessage("[reqVCPrivacy] Error : Invalid Parameter(DATA_KEY_ISSUE_SITE_CODE is null)");
			finishWithErrorCode(context, -4001);
			return;
		}
		
		if("".equals(vcLevel) || vcLevel == null || vcLevel.length() != 3) {
			KFTCFDidDebug.logMessage("[reqVCPrivacy] Error : Invalid Parameter(DATA_KEY_VC_LEVEL is null)");
			finishWithErrorCode(context, -4001);
			return;
		}
		
		if("".equals(vcTask) || vcTask == null || vcTask.length() != 3) {
			KFTCFDidDebug.logMessage("[reqVCPrivacy] Error : Invalid Parameter(DATA_KEY_VC_TASK is null)");
			finishWithErrorCode(context, -4001);
			return;
		}
		
		// svcMode must be set before this call; a null value throws here. Outside mode "2" only
		// isAuthTechCode decides on the code.
		if (svcMode.equals("2")) {
			if("".equals(authTechCode) || authTechCode == null || authTechCode.length() != 3) {
				KFTCFDidDebug.logMessage("[reqVCPrivacy] Error : Invalid Parameter(DATA_KEY_AUTH_TECH_CODE is null)");
				finishWithErrorCode(context, -4001);
				return;
			}					
		}
		
		if (!isAuthTechCode(authTechCode)) {
			KFTCFDidDebug.logMessage("[reqVCPrivacy] Error : " + authTechCode + " is not supported");
			finishWithErrorCode(context, -4003);				
			return;
		}
		
		String opKeyEm2 = preference.read("spKeyEm2", "");
		
		if ("".equals(opKeyEm2)) {				
			finishWithErrorCode(context, -4002);
			return;
		}

		// Non-"000" codes always authenticate, without locking the key manager first.
		if(!authTechCode.equals("000")) {
			
			KFTCFDidAuthenticator.init(context,authTechCode,token,useSiteCode,useSvcCode,null,null);						
			Handler.Callback callback = new Handler.Callback() {
				@Override
				public boolean handleMessage(Message msg) {
					Bundle resultBundle = msg.getData();						
					String resultCode = resultBundle.getString("resultCode");
					
					if (resultCode.equals("000")) {
						char[] passData = resultBundle.getCharArray("DATA_KEY_PASSWORD");
						Bundle returnData = KFTCFDidManager.this.requestVcPrivacy(passData, issueSiteCode, vcLevel, vcTask, vcBiz);
			    		// An empty result bundle sends nothing from this path.
			    		if (!returnData.isEmpty()) {
			    			sendData("0000", returnData);
			    		}
					} else {
						String failCnt = resultBundle.getString("DATA_KEY_AUTH_FAIL_CNT");
						sendFailure(context, KFTCFDidErrorCode.convertFingerprintErrorCode(resultCode),failCnt);
					}						
					return false;
				}
			};
			
			Handler resultHandler = new Handler(callback);
	        KFTCFDidAuthenticator.setResultHandler(resultHandler);
	        KFTCFDidAuthenticator.authenticate();
		} else {
			// With "000" a locked key manager ends with -3101; an unlocked one reads the data
			// directly.
			if(!keyManager.isUnLock()) {
	        	if(authTechCode.equals("000")) {
		        	finishWithErrorCode(context, -3101);
		        	return;
	        	}
	    	} else {
	    		Bundle returnData = requestVcPrivacy((char[]) null, issueSiteCode, vcLevel, vcTask, vcBiz);
	    		if (!returnData.isEmpty()) {
	    			sendData("0000", returnData);
	    		}
	    	}
		}
		
	}
	
	/**
	 * Revocation always goes through the authenticator; there is no path that skips it for an
	 * unlocked key manager.
	 */
	public void reqVCRevokeInfo(Bundle reqData, OnCompleteListener listener) {
		KFTCFDidDebug.logMessage("[DID] reqVCRevokeInfo Start");
		for (String key: reqData.keySet()) {
			Object value = reqData.get(key);
			if (value instanceof byte[]) {
				KFTCFDidDebug.logMessage("[reqVCRevokeInfo] reqData : " + key + " [" + value.toString() + "]");
			} else {
				KFTCFDidDebug.logMessage("[reqVCRevokeInfo] reqData : " + key + " [" + value + "]");
			}
		}
		completeListener = listener;

		final String useSiteCode = reqData.getString("DATA_KEY_USE_SITE_CODE","");
		final String useSvcCode = reqData.getString("DATA_KEY_USE_SVC_CODE","");
		final String issueSiteCode = reqData.getString("DATA_KEY_ISSUE_SITE_CODE","");		
		final String vcLevel = reqData.getString("DATA_KEY_VC_LEVEL","");
		final String vcTask = reqData.getString("DATA_KEY_VC_TASK","");
		final String vcBiz = reqData.getString("DATA_KEY_VC_BIZ","");
		final String vcId = reqData.getString("DATA_KEY_VC_ID","");
		final String authTechCode = reqData.getString("DATA_KEY_AUTH_TECH_CODE","");
		// Written to the static token field, unlike the other requests, which keep it local.
		token = reqData.getByteArray("DATA_KEY_TOKEN");
		
		if("".equals(useSiteCode) || useSiteCode == null || useSiteCode.length() != 5) {
			KFTCFDidDebug.logMessage("[reqVCRevokeInfo] Error : Invalid Parameter(DATA_KEY_USE_SITE_CODE is null)");
			finishWithErrorCode(context, -4001);
			return;
		}
		
		if("".equals(issueSiteCode) || issueSiteCode == null || issueSiteCode.length() != 5) {
			KFTCFDidDebug.logMessage("[reqVCRevokeInfo] Error : Invalid Parameter(DATA_KEY_ISSUE_SITE_CODE is null)");
			finishWithErrorCode(context, -4001);
			return;
		}
		
		if("".equals(vcLevel) || vcLevel == null || vcLevel.length() != 3) {
			KFTCFDidDebug.logMessage("[reqVCRevokeInfo] Error : Invalid Parameter(DATA_KEY_VC_LEVEL is null)");
			finishWithErrorCode(context, -4001);
			return;
		}
		
		if("".equals(vcTask) || vcTask == null || vcTask.length() != 3) {
			KFTCFDidDebug.logMessage("[reqVCRevokeInfo] Error : Invalid Parameter(DATA_KEY_VC_TASK is null)");
			finishWithErrorCode(context, -4001);
			return;
		}
		
		// In mode "2" the code "000" is rejected as well, so revocation always needs real
		// authentication.
		if (svcMode.equals("2")) {
			if("".equals(authTechCode) || authTechCode == null || authTechCode.length() != 3) {
				KFTCFDidDebug.logMessage("[reqVCRevokeInfo] Error : Invalid Parameter(DATA_KEY_AUTH_TECH_CODE is null)");
				finishWithErrorCode(context, -4001);
				return;
			} else if (authTechCode.equals("000")) {
				KFTCFDidDebug.logMessage("[reqVCRevokeInfo] Error : Invalid Parameter(DATA_KEY_AUTH_TECH_CODE is null)");
				finishWithErrorCode(context, -4001);
				return;
			}
		}
		
		String revokeVcId = vcId;
		
		// An empty VC id is always looked up here, even for level and task "000", and before the
		// auth tech code is checked.
		if(vcId.length() == 0) {
			revokeVcId = getColumnValue(useSiteCode, vcLevel, vcTask, vcBiz, "VC_ID");
		}
		
		if (!isAuthTechCode(authTechCode)) {
			KFTCFDidDebug.logMessage("[reqVCRevokeInfo] Error : " + authTechCode + " is not supported");
			finishWithErrorCode(context, -4003);				
			return;
		}
		
		String opKeyEm2 = preference.read("spKeyEm2", "");
		
		if ("".equals(opKeyEm2)) {				
			finishWithErrorCode(context, -4002);
			return;
		}
		
		final String vcIdValue = revokeVcId;
		
		KFTCFDidAuthenticator.init(context,authTechCode,token,useSiteCode,useSvcCode,null,null);						
		Handler.Callback callback = new Handler.Callback() {
			 
			@Override
			public boolean handleMessage(Message msg) {
				Bundle resultBundle = msg.getData();
				String resultCode = resultBundle.getString("resultCode");
				
				if (resultCode.equals("000")) {
					char[] passData = resultBundle.getCharArray("DATA_KEY_PASSWORD");
					KFTCFDidManager.this.revokeCredential(passData,vcIdValue);
				} else {
					String failCnt = resultBundle.getString("DATA_KEY_AUTH_FAIL_CNT");
					sendFailure(context, KFTCFDidErrorCode.convertFingerprintErrorCode(resultCode),failCnt);
				}						
				return false;
			}
		};
		Handler resultHandler = new Handler(callback);
        KFTCFDidAuthenticator.setResultHandler(resultHandler);
        KFTCFDidAuthenticator.authenticate();
		
	}

}
