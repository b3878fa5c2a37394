package kr.or.alvivik.fdid.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import com.dalleria.omnione.core.key.IWKeyManager;
import java.util.Arrays;

/**
 * Entry point for credential-management and entrusted-issue requests; listener, token, key manager
 * and preferences are static, so every instance shares one request state.
 */
public class KFTCFDidManager implements KFTCFDidConst 
{
	
	private static boolean printLog = false;
	private static Context context;
	private static IWKeyManager keyManager;
	public static OnCompleteListener completeListener = null;
	private static String appId;
	/** 토큰 */
	private static byte[] token;
	private static String svcMode;
	private static boolean realMode = false;
	public Handler mainHandler = new Handler(Looper.getMainLooper());
	private static KFTCFDidSharedPreference preference;

	public void reqVCAuthMng(Bundle reqData, OnCompleteListener onCompleteListener){
		
		/*************Start with Checking Parameter******************/
		KFTCFDidDebug.logMessage("[DID] reqVCAuthMng Start");
		// Dumps every request field to the debug log; byte[] values print as their array identity,
		// not their contents.
		for (String key : reqData.keySet()){
			Object obj = reqData.get(key);
			if (obj instanceof byte[]) {
				KFTCFDidDebug.logMessage("[reqVCAuthMng] reqData : " + key + " [" + obj.toString() + "]");
			}else{
				KFTCFDidDebug.logMessage("[reqVCAuthMng] reqData : " + key + " [" + obj + "]");
			}
		}

		// Stored statically, so a new request replaces the listener that earlier pending callbacks
		// will report to.
		completeListener = onCompleteListener;
		
		final String useSiteCode = reqData.getString("DATA_KEY_USE_SITE_CODE", "");
		final String useSvcCode = reqData.getString("DATA_KEY_USE_SVC_CODE", "");
		final String authMngcode = reqData.getString("DATA_KEY_AUTH_MNG_CODE", "");
		final String authTechCode = reqData.getString("DATA_KEY_AUTH_TECH_CODE", "");
		final byte[] token = reqData.getByteArray("DATA_KEY_TOKEN");
		final String mngAuthTechCode = reqData.getString("DATA_KEY_MNG_AUTH_TECH_CODE", "");
		final byte[] mngToken = reqData.getByteArray("DATA_KEY_MNG_TOKEN");


		// Check useSiteCode
		if ("".equals(useSiteCode) || useSiteCode == null || useSiteCode.length()!=5) {
			KFTCFDidDebug.logMessage("[reqVCAuthMng] Error : Invalid Parameter(DATA_KEY_USE_SITE_CODE is null)");
			finishWithErrorCode(context, -4001);
			return;
		}	
		// Check UseSvcCode
		if ("".equals(useSvcCode) || useSvcCode == null || useSvcCode.length()!=3) {
			KFTCFDidDebug.logMessage("[reqVCAuthMng] Error : Invalid Parameter(DATA_KEY_USE_SVC_CODE is null)");
			finishWithErrorCode(context, -4001);
			return;
		}
		// Check authMngcode
		if ("".equals(authMngcode) || authMngcode == null || authMngcode.length()!=1) {
			KFTCFDidDebug.logMessage("[reqVCAuthMng] Error : Invalid Parameter(DATA_KEY_AUTH_MNG_CODE is null)");
			finishWithErrorCode(context, -4001);
			return;
		}
		// Check authTechCode
		if (authMngcode.equals("3")==false){
			if ("".equals(authTechCode) || authTechCode == null || authTechCode.length()!=3) {
				KFTCFDidDebug.logMessage("[reqVCAuthMng] Error : Invalid Parameter(DATA_KEY_AUTH_TECH_CODE is null)");
				finishWithErrorCode(context, -4001);
				return;
			}else{
				if (!isAuthTechCode(authTechCode)){
					KFTCFDidDebug.logMessage("[reqVCAuthMng] Error : "+authTechCode+" is not supported");
					finishWithErrorCode(context, -4003);
					return;
				}
			}
			
		}
		// Check mngAuthTechCode
		if ("".equals(mngAuthTechCode) || mngAuthTechCode == null || mngAuthTechCode.length()!=3) {
			KFTCFDidDebug.logMessage("[reqVCAuthMng] Error : Invalid Parameter(DATA_KEY_MNG_AUTH_TECH_CODE is null)");
			finishWithErrorCode(context, -4001);
			return;
		}else{
			// Mode "2" needs a key saved under spKeyEm2 and fails with -4002 before any prompt if
			// there is none.
			if (authMngcode.equals("2")){
				String em2Base64 = preference.read("spKeyEm2", "");
				if ("".equals(em2Base64)) {
					finishWithErrorCode(context, -4002);
					return;
				}
			}
			if (!isAuthTechCode(mngAuthTechCode)){
				KFTCFDidDebug.logMessage("[reqVCAuthMng] Error : "+mngAuthTechCode+" is not supported");
				finishWithErrorCode(context, -4003);
				return;
			}
			// Equal tokens are rejected only for management tech "116" and only when a management
			// token was sent.
			if (mngToken != null ){
				if (mngAuthTechCode.equals("116")==true){
					if (Arrays.equals(token, mngToken)==true){
						KFTCFDidDebug.logMessage("[reqVCAuthMng] Error : DATA_KEY_TOKEN and DATA_KEY_MNG_TOKEN are Same");
						finishWithErrorCode(context, -4006);
						return;
					}
					
				}
			}
			
		}
		

		
		//AuthTech "100" or "121" cannot be used as both the main and the management AuthTech
		if ((authTechCode.equals("100")==true)||(authTechCode.equals("121")==true)){
			if (authTechCode.equals(mngAuthTechCode)==true){
				KFTCFDidDebug.logMessage("[reqVCAuthMng] Error : DATA_KEY_AUTH_TECH_CODE and DATA_KEY_MNG_AUTH_TECH_CODE are Same");
				finishWithErrorCode(context, -4003);
				return;
			}
		}else if (authMngcode.equals("1")||authMngcode.equals("2")){
			if (token == null) {
				KFTCFDidDebug.logMessage("[reqVCAuthMng] Error : Invalid Parameter(DATA_KEY_TOKEN is null)");
				finishWithErrorCode(context, -4001);
				return;
			}
		}
		
		// Final result handler shared by all three modes: resultCode "000" reports "0000" with
		// DATA_KEY_RESULT=Y; any other code is mapped and sent with the failure count.
		Handler.Callback callback = new Handler.Callback() {
			
			@Override
			public boolean handleMessage(android.os.Message arg0) {
				boolean result = false;
				Bundle data = arg0.getData();
				String fpReturnCode = data.getString("resultCode");

				if (fpReturnCode.equals("000")){
					Bundle resData = new Bundle();
					resData.putString("DATA_KEY_RESULT", "Y");
					sendData("0000",resData);
				}else{
					String failCount =  data.getString("DATA_KEY_AUTH_FAIL_CNT");
					sendFailure(context, KFTCFDidErrorCode.convertFingerprintErrorCode(fpReturnCode),failCount);
				}
				
				return result;
			}
		};
		
		// Handler(Callback) binds to the calling thread's Looper, so this method must run on a
		// thread that has one.
		final Handler handler = new Handler(callback);

		// Mode "1" first authenticates with the main tech only (no management data), then
		// re-initialises with the management code and token and saves the password from the first
		// step.
		if (authMngcode.equals("1")==true){
			KFTCFDidAuthenticator.init(context, authTechCode, token, useSiteCode, useSvcCode, null, null);
			Handler.Callback callback1 = new Handler.Callback(){				
				@Override
				public boolean handleMessage(android.os.Message arg0) {
					Bundle data = arg0.getData();
					String fpReturnCode = data.getString("resultCode");
					if (fpReturnCode.equals("000")){
						char[] pwd = data.getCharArray("DATA_KEY_PASSWORD");
						// Re-init comes before installing the final handler and saving, so
						// savePassword works with the management settings.
						KFTCFDidAuthenticator.init(context, authTechCode, token, useSiteCode, useSvcCode, mngAuthTechCode, mngToken);
						KFTCFDidAuthenticator.setResultHandler(handler);
						KFTCFDidAuthenticator.savePassword(pwd);
					}else{
						String failCount =  data.getString("DATA_KEY_AUTH_FAIL_CNT");
						sendFailure(context, KFTCFDidErrorCode.convertFingerprintErrorCode(fpReturnCode),failCount);
					}
					return false;
				}
			};
			KFTCFDidAuthenticator.setResultHandler(new Handler(callback1));
			KFTCFDidAuthenticator.authenticate();

		}else if (authMngcode.equals("2")==true){

			KFTCFDidAuthenticator.init(context, authTechCode, token, useSiteCode, useSvcCode, null, null);
			// -1 from the error count makes the call fail with -4316 before the user is prompted.
			if (KFTCFDidAuthenticator.getErrorCount(mngAuthTechCode)==-1){
				finishWithErrorCode(context, -4316);
				return;
			}		

			// Mode "2" also authenticates with the main tech first, then deregisters under the
			// management settings.
			Handler.Callback callback1 = new Handler.Callback(){
				@Override
				public boolean handleMessage(android.os.Message arg0) {
					Bundle data = arg0.getData();
					String fpReturnCode = data.getString("resultCode");
					if (fpReturnCode.equals("000")){
						KFTCFDidAuthenticator.init(context, authTechCode, token, useSiteCode, useSvcCode, mngAuthTechCode, mngToken);
						KFTCFDidAuthenticator.setResultHandler(handler);
						KFTCFDidAuthenticator.deregister();
					}else{
						String failCount =  data.getString("DATA_KEY_AUTH_FAIL_CNT");
						sendFailure(context, KFTCFDidErrorCode.convertFingerprintErrorCode(fpReturnCode),failCount);
					}
					return false;
				}
			};
			KFTCFDidAuthenticator.setResultHandler(new Handler(callback1));
			KFTCFDidAuthenticator.authenticate();

		}else if (authMngcode.equals("3")==true){
			KFTCFDidAuthenticator.init(context, authTechCode, token, useSiteCode, useSvcCode, mngAuthTechCode, mngToken);
			KFTCFDidAuthenticator.setResultHandler(handler);
			KFTCFDidAuthenticator.deregister();
		}

	}

	public void reqVCEntrustIssue(Bundle reqData, OnCompleteListener onCompleteListener) {
		
		/*************Start with Checking Parameter******************/
		KFTCFDidDebug.logMessage("[DID] reqVCEntrustIssue Start");
		for (String key : reqData.keySet()){
			Object obj = reqData.get(key);
			if (obj instanceof byte[]) {
				KFTCFDidDebug.logMessage("[reqVCEntrustIssue] reqData : " + key + " [" + obj.toString() + "]");
			}else{
				KFTCFDidDebug.logMessage("[reqVCEntrustIssue] reqData : " + key + " [" + obj + "]");
			}
		}
		completeListener = onCompleteListener;
		
		String useSiteCode = reqData.getString("DATA_KEY_USE_SITE_CODE", "");
		String useSvcCode = reqData.getString("DATA_KEY_USE_SVC_CODE", "");
		String issueSiteCode = reqData.getString("DATA_KEY_ISSUE_SITE_CODE", "");
		String vcLevel = reqData.getString("DATA_KEY_VC_LEVEL", "");
		String vcTask = reqData.getString("DATA_KEY_VC_TASK", "");
		String vcBiz = reqData.getString("DATA_KEY_VC_BIZ", "");
		String phoneNumber = reqData.getString("DATA_KEY_PHONE_NUMBER", ""); 
		String vcAttrDoc = reqData.getString("DATA_KEY_VC_ATTR_DOC", "");
		String trid = reqData.getString("DATA_KEY_TRID", "");
		String orgDidKeyId = reqData.getString("DATA_KEY_ORG_DID_KEY_ID", "");
		String regType = reqData.getString("DATA_KEY_REG_TYPE", "");
		String reIssue =  reqData.getString("DATA_KEY_RE_ISSUE", "");
		String authTechCode = reqData.getString("DATA_KEY_AUTH_TECH_CODE", "");
		final byte[] token = reqData.getByteArray("DATA_KEY_TOKEN");
		// Written before any validation, so even a rejected request replaces the shared token.
		KFTCFDidManager.token = token;
		
		// Check useSiteCode
		if ("".equals(useSiteCode) || useSiteCode == null || useSiteCode.length()!=5) {
			KFTCFDidDebug.logMessage("[reqVCEntrustIssue] Error : Invalid Parameter(DATA_KEY_USE_SITE_CODE is null)");
			finishWithErrorCode(context, -4001);
			return;
		}	
		// Check UseSvcCode
		if ("".equals(useSvcCode) || useSvcCode == null || useSvcCode.length()!=3) {
			KFTCFDidDebug.logMessage("[reqVCEntrustIssue] Error : Invalid Parameter(DATA_KEY_USE_SVC_CODE is null)");
			finishWithErrorCode(context, -4001);
			return;
		}
		// Check issueSiteCode
		if ("".equals(issueSiteCode) || issueSiteCode == null || issueSiteCode.length()!=5) {
			KFTCFDidDebug.logMessage("[reqVCEntrustIssue] Error : Invalid Parameter(DATA_KEY_ISSUE_SITE_CODE is null)");
			finishWithErrorCode(context, -4001);
			return;
		}
		//Check vcLevel
		if ("".equals(vcLevel) || vcLevel == null || vcLevel.length()!=3) {
			KFTCFDidDebug.logMessage("[reqVCEntrustIssue] Error : Invalid Parameter(DATA_KEY_VC_LEVEL is null)");
			finishWithErrorCode(context, -4001);
			return;
		}
		//Check vcTask
		if ("".equals(vcTask) || vcTask == null || vcTask.length()!=3) {
			KFTCFDidDebug.logMessage("[reqVCEntrustIssue] Error : Invalid Parameter(DATA_KEY_VC_TASK is null)");
			finishWithErrorCode(context, -4001);
			return;
		}
		//Check Phone Number
		if ("".equals(phoneNumber) || phoneNumber == null ) {
			KFTCFDidDebug.logMessage("[reqVCEntrustIssue] Error : Invalid Parameter(DATA_KEY_PHONE_NUMBER is null)");
			finishWithErrorCode(context, -4001);
			return;
		}
		
		//Check VCAttrDoc
		if ("".equals(vcAttrDoc) || vcAttrDoc == null) {
			KFTCFDidDebug.logMessage("[reqVCEntrustIssue] Error : Invalid Parameter(DATA_KEY_VC_ATTR_DOC is null)");
			finishWithErrorCode(context, -4001);
			return;
		}

		//Check trid
		if ("".equals(trid) || trid == null) {
			KFTCFDidDebug.logMessage("[reqVCEntrustIssue] Error : Invalid Parameter(DATA_KEY_TRID is null)");
			finishWithErrorCode(context, -4001);
			return;
		}

		//Check regType
		if ("".equals(regType) || regType == null || regType.length()!=2) {
			KFTCFDidDebug.logMessage("[reqVCEntrustIssue] Error : Invalid Parameter(DATA_KEY_REG_TYPE is null)");
			finishWithErrorCode(context, -4001);
			return;
		}

		//Check reIssue
		if ("".equals(reIssue) || reIssue == null || reIssue.length()!=1) {
			KFTCFDidDebug.logMessage("[reqVCEntrustIssue] Error : Invalid Parameter(DATA_KEY_RE_ISSUE is null)");
			finishWithErrorCode(context, -4001);
			return;
		}
		
		// Check authTechCode
		if ("".equals(authTechCode) || authTechCode == null || authTechCode.length()!=3) {
			KFTCFDidDebug.logMessage("[reqVCEntrustIssue] Error : Invalid Parameter(DATA_KEY_AUTH_TECH_CODE is null)");
			finishWithErrorCode(context, -4001);
			return;
		}

		// Codes "100" and "121" may come without a token; every other code needs one.
		if ((authTechCode.equals("100")==false)&&(authTechCode.equals("121")==false)&&token == null){
			KFTCFDidDebug.logMessage("[reqVCEntrustIssue] Error : Invalid Parameter(DATA_KEY_TOKEN is null)");
			finishWithErrorCode(context, -4001);
			return;
		}
		

		// compare phone number with the device's and the stored one
		try {
			if (phoneNumber.equals(KFTCFDidDeviceInfo.getPhoneNumber(context))){
				String spPhoneNumber = preference.read("spPhoneNumber", "");
				if ("".equals(spPhoneNumber)==false){
					if (phoneNumber.equals(spPhoneNumber)==false){
						finishWithErrorCode(context, -4005);
						return;
					}
				}	
			}else if (printLog==false){
				finishWithErrorCode(context, -4005);
				return;
			}
		} catch (KFTCFDidException e) {
			finishWithErrorCode(context, -4005);
			return;
		} 


		if (isAuthTechCode(authTechCode)==false){
			KFTCFDidDebug.logMessage("[reqVCEntrustIssue] Error : "+authTechCode+" is not supported");
			finishWithErrorCode(context, -4003);
			return;
		}


		// A stored key (spKeyEm2) requires authentication first
		byte[] encryptedSecretKey = null;
		String em2Base64 = preference.read("spKeyEm2", "");
		if ("".equals(em2Base64)==false) {
			KFTCFDidAuthenticator.init(context, authTechCode, token, useSiteCode, useSvcCode, null, null);
			keyManager.lock();
			Handler.Callback callback = new Handler.Callback() {
				@Override
				public boolean handleMessage(android.os.Message arg0) {
					boolean result = false;
					Bundle data = arg0.getData();
					String fpReturnCode = data.getString("resultCode");
					if (fpReturnCode.equals("000")){
						char[] pwd = data.getCharArray("DATA_KEY_PASSWORD");
						processVcEntrustIssue(pwd, useSiteCode, useSvcCode, issueSiteCode, phoneNumber, orgDidKeyId, trid, vcLevel, vcTask, vcBiz, regType, reIssue, vcAttrDoc);
					}else{
						String failCount = data.getString("DATA_KEY_AUTH_FAIL_CNT");
						sendFailure(context, KFTCFDidErrorCode.convertFingerprintErrorCode(fpReturnCode),failCount);
					}
					return result;
				}
			};
			KFTCFDidAuthenticator.setResultHandler(new Handler(callback));
			KFTCFDidAuthenticator.authenticate();
			
			// The callback does the issue, so the key-generation steps below must not run on this
			// path.
			return;
		}

		// Reached only with no stored key, so a token is required here even for codes "100" and
		// "121".
		if ("".equals(em2Base64) && token == null) {
			KFTCFDidDebug.logMessage("[reqVCEntrustIssue] Error : Invalid Parameter(DATA_KEY_TOKEN is null)");
			finishWithErrorCode(context, -4001);
			return;
		}

		if (em2Base64.length() != 0) {
			try {
				encryptedSecretKey = decryptSecretKey(token, em2Base64);
			} catch(Exception e) {
				KFTCFDidDebug.logMessage("[reqVCEntrustIssue] Error : " + e.getMessage());
				finishWithErrorCode(context, -4301);
				return;
			}
		}

		// First issue: generate a 256-byte secret and save it under the token before registering.
		if (encryptedSecretKey == null) {
			encryptedSecretKey = KFTCFDidCrypto.randomBytes(256);	
			saveSKData(token, encryptedSecretKey);
		}
		
		// Register auth tech "116" in the database
		try {
			// Any database failure stops the request with -4102 before issuing.
			KFTCFDidDBAuthTech authTech = new KFTCFDidDBAuthTech(context);
			authTech.open();
			authTech.insertColumn("116", 0);
		} catch (KFTCFDidException e) {
			KFTCFDidDebug.logMessage("[reqVCEntrustIssue] Error : " + e.getMessage());
			finishWithErrorCode(context, -4102);
			return;
		}
		
		// The generated secret goes to processVcEntrustIssue as chars in place of a password.
		processVcEntrustIssue(new String(encryptedSecretKey).toCharArray(), useSiteCode, useSvcCode, issueSiteCode, phoneNumber, orgDidKeyId, trid, vcLevel, vcTask, vcBiz, regType, reIssue, vcAttrDoc);
	}
	
}
