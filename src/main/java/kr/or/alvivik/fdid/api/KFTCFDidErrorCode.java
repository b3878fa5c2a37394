/*
 * Defines the FDID error codes as negative ints and translates external failure codes into them:
 * numeric DID SDK codes, string fingerprint authenticator codes and string server codes. The SDK
 * and fingerprint converters log the incoming code, choose a constant through a switch, log a
 * mapped message and return the constant; an unknown code falls to a catch-all instead of
 * throwing. The server converter simply negates the number. ERROR_ constants are also thrown
 * directly, as getPhoneNumber does with ERROR_4005.
 */
package kr.or.alvivik.fdid.api;

public class KFTCFDidErrorCode
{
	/**
	 * Each ERROR_ value is the negative of the number in its name; ERROR_4005 is -4005. A server
	 * code "4005" passed through convertWasErrorCode therefore lands on the matching constant.
	 */
	public final static int ERROR_3002			= -3002;
	public final static int ERROR_3999			= -3999;
	public final static int ERROR_3001			= -3001;

	public final static int ERROR_4001			= -4001;
	public final static int ERROR_4002			= -4002;
	public final static int ERROR_4003			= -4003;
	public final static int ERROR_4004			= -4004;
	public final static int ERROR_4005			= -4005;
	public final static int ERROR_4006			= -4006;
	public final static int ERROR_4201			= -4201;
	public final static int ERROR_4202			= -4202;
	public final static int ERROR_4203			= -4203;
	
	public final static int ERROR_4101			= -4101;
	public final static int ERROR_4102			= -4102;
	public final static int ERROR_4103			= -4103;
	
	public final static int ERROR_4316			= -4316;
	
	public final static int ERROR_4401			= -4401;
	public final static int ERROR_4402			= -4402;
	public final static int ERROR_4499			= -4499;
	
	public final static int ERROR_5001			= -5001;
	public final static int ERROR_5002			= -5002;
	public final static int ERROR_5003			= -5003;
	public final static int ERROR_5004			= -5004;
	public final static int ERROR_5005			= -5005;
	public final static int ERROR_5006			= -5006;
	public final static int ERROR_5007			= -5007;
	public final static int ERROR_5008			= -5008;
	public final static int ERROR_5009			= -5009;
	public final static int ERROR_5010			= -5010;
	public final static int ERROR_5011			= -5011;
	public final static int ERROR_5012			= -5012;
	public final static int ERROR_5013			= -5013;
	public final static int ERROR_5014			= -5014;
	public final static int ERROR_5200			= -5200;
	public final static int ERROR_5201			= -5201;
	public final static int ERROR_5202			= -5202;
	public final static int ERROR_5203			= -5203;
	public final static int ERROR_5204			= -5204;
	public final static int ERROR_5205			= -5205;
	public final static int ERROR_5206			= -5206;
	public final static int ERROR_5207			= -5207;
	public final static int ERROR_5208			= -5208;
	public final static int ERROR_5209			= -5209;
	
	public final static int ERROR_5999			= -5999;
	
	/**
	 * These -31xx values are targets of convertSdkErrorCode, and several SDK codes can share one;
	 * 1001 to 1003 all give WALLET_FILE_ERROR.
	 */
	public final static int KEY_MANAGER_LOCKED 	= -3101;	// KeyManager가 LOCK 상태
	public final static int WALLET_FILE_ERROR 	= -3102;	// WalletFile 관련 오류
	public final static int KEY_ID_ERROR 		= -3103;	// KeyId 관련 오류
	public final static int INVALID_KEY_PAIR_ERROR = -3104;	// PrivateKey/PublicKey 오류
	public final static int PASSWORD_ERROR		= -3105;	// Password 오류
	public final static int AES_ERROR 			= -3106;	// encrypt/decrypt 오류
	public final static int SIGN_ERROR 			= -3107; 	// 서명 생성 및 검증처리 오류
	public final static int VC_ERROR  			= -3108; 	// VC 오류
	public final static int VC_DATA_ERROR 		= -3109; 	// VC 입력 값 오류
	public final static int ECIES_ERROR 		= -3110;	// ECIES 생성 오류 등
	public final static int KEY_STORE_ERROR		= -3111;	// KeyStore
	
	/**
	 * These -32xx values are targets for SDK codes 2000 to 2024, covering DID documents, keys in
	 * them, user signatures and delegate DIDs.
	 */
	public final static int DOCUMENT_ERROR 		= -3201;	// Document 로드 오류
	public final static int DOCUMENT_METHOD_ERROR = -3202; 	// Document 검증 오류
	public final static int DOCUMENT_KEY_ERROR 	= -3203;	// Document Key 오류
	public final static int USER_SIGNATURE_ERROR= -3204;	// 사용자 서명 검증 에러
	public final static int INVALID_VALUE_ERROR = -3205;	// 기타 입력값 오류
	public final static int DELEGATE_DID_ERROR 	= -3206;	// DelegateDID 관련 오류

	/**
	 * These -33xx to -35xx values are targets for SDK backup, license, credential and privacy
	 * codes from 3000 to 5017.
	 */
	public final static int PASSWORD_INVALID_ERROR 	= -3301; 	// 잘못된 비밀번호
	public final static int BACKUP_DATA_ERROR 		= -3302; 	// 비정상(백업파일)
	public final static int DECRYPT_ERROR 			= -3303; 	// 복호화 실패
	public final static int DID_PATH_ERROR 			= -3304; 	// 파일의 DID 경로를 읽을 수 없는 경우
	public final static int LICENCE_ERROR 			= -3401; 	// License Check 오류
	public final static int CREDENTIAL_ERROR 		= -3501; 	// 발급 크리덴셜 검증 오류
	public final static int PRIVACY_ERROR 			= -3502; 	// privacy 제출 처리 오류
	public final static int CREDENTIAL_SET_ERROR 	= -3503;	// 크리덴셜 제출 관련 처리 오류
	public final static int PRIVACY_SUBMIT_ERROR 	= -3504;	// privacy 제출 관련 처리 오류

	/**
	 * These -43xx values are targets of convertFingerprintErrorCode. AUTH_FAIL_ALT and
	 * NO_SCREEN_LOCK_ALT are separate values for separate authenticator codes, so a check for
	 * AUTH_FAIL or NO_SCREEN_LOCK does not match them.
	 */
	public final static int AUTH_FAIL 				= -4301;	// 인증 실패
	public final static int AUTH_CANCEL 			= -4302;	// 인증 취소
	public final static int AUTH_COUNT_EXCEEDED 	= -4303;	// 인증 횟수 초과
	public final static int NOT_REGISTERED 			= -4311;	// 지문 정보 등록이 안된 경우
	public final static int AUTH_FAIL_ALT 			= -4312;	// 인증 실패
	public final static int NO_SCREEN_LOCK 			= -4313;	// 스크린락이 없는 경우
	public final static int FINGER_INFO_CHANGED 	= -4314; 	// 지문 정보가 변경된 경우
	public final static int NO_SCREEN_LOCK_ALT 		= -4315;	// 스크린락이 없는 경우
	
	/**
	 * FINGER_ETC_ERROR is also the fallback for unknown fingerprint codes, and UNKNOWN_ERROR is
	 * the fallback for unknown SDK codes.
	 */
	public final static int FINGER_ETC_ERROR 		= -4399;	// 지문 관련 기타 에러
	public final static int UNKNOWN_ERROR 			= -4999;	// 알 수 없는 에러
	
	/**
	 * Maps a DID SDK error number to one of the -3xxx categories above. The inputs are SDK
	 * numbers, not these constants: input 3002 gives BACKUP_DATA_ERROR (-3302), not ERROR_3002
	 * (-3002), and input 1021 gives PASSWORD_ERROR (-3105).
	 */
	public static int convertSdkErrorCode(final int errCode)
	{
		// The raw number is logged before mapping, so it survives even when several codes share
		// one category.
		String message = "[DID SDK] Error : SDK Er ror Code[" + errCode + "]";
		KFTCFDidDebug.logMessage(message);
		
		// The default branch also assigns this value, so any unmatched number such as 9999 returns
		// -4999.
		int returnValue = UNKNOWN_ERROR;
		
		// Cases are grouped by SDK range: 10xx wallet, keys, crypto and VCs; 20xx documents; 30xx
		// backup; 40xx license; 50xx credentials. Supporting a new code means adding a case with
		// its own message and category.
		switch (errCode)
		{
			// Only this code yields KEY_MANAGER_LOCKED.
			case 1000:
					message = "[DID SDK] Error : KeyManager is locked";
					returnValue = KEY_MANAGER_LOCKED;
					break;
			case 1001:
					message = "[DID SDK] Error : WalletFile does not exist";
					returnValue = WALLET_FILE_ERROR;
					break;
			case 1002:
					message = "[DID SDK] Error : Failed to load the WalletFile";
					returnValue = WALLET_FILE_ERROR;
					break;
			case 1003:
					message = "[DID SDK] Error : Failed to write the WalletFile";
					returnValue = WALLET_FILE_ERROR;
					break;
			// Codes 1010 through 1015 all collapse to KEY_ID_ERROR, so the logged message is the
			// only place the exact cause is kept.
			case 1010:
					message = "[DID SDK] Error : The keyId does not exist";
					returnValue = KEY_ID_ERROR;
					break;
			case 1011:
					message = "[DID SDK] Error : The KeyId is already existed";
					returnValue = KEY_ID_ERROR;
					break;
			case 1012:
					message = "[DID SDK] Error : The Name for KeyId is empty";
					returnValue = KEY_ID_ERROR;
					break;
			case 1013:
					message = "[DID SDK] Error : Algorithm type is invalid";
					returnValue = KEY_ID_ERROR;
					break;
			case 1014:
					message = "[DID SDK] Error : The Name for KeyId must only be alphaNumeric";
					returnValue = KEY_ID_ERROR;
					break;
			case 1015:
					message = "[DID SDK] Error : IWKey is null";
					returnValue = KEY_ID_ERROR;
					break;
			case 1016:
					message = "[DID SDK] Error : Invalid PrivateKey or publicKey";
					returnValue = INVALID_KEY_PAIR_ERROR;
					break;
			case 1017:
					message = "[DID SDK] Error : Invalid PublicKey";
					returnValue = INVALID_KEY_PAIR_ERROR;
					break;
			// Codes 1020 to 1023 all return PASSWORD_ERROR (-3105).
			case 1020:
					message = "[DID SDK] Error : The Password does not set";
					returnValue = PASSWORD_ERROR;
					break;
			case 1021:
					message = "[DID SDK] Error : The Password does not match with the set one";
					returnValue = PASSWORD_ERROR;
					break;
			case 1022:
					message = "[DID SDK] Error : The Password is(are) invalid for use";
					returnValue = PASSWORD_ERROR;
					break;
			case 1023:
					message = "[DID SDK] Error : The Password is the same as the old one";
					returnValue = PASSWORD_ERROR;
					break;
			// 1030 and 1031 tell encryption from decryption only in the log; both return
			// AES_ERROR.
			case 1030:
					message = "[DID SDK] Error : AES Encryption is failed";
					returnValue = AES_ERROR;
					break;
			case 1031:
					message = "[DID SDK] Error : AES Decryption is failed";
					returnValue = AES_ERROR;
					break;
			case 1040:
					message = "[DID SDK] Error : Failed to sign data";
					returnValue = SIGN_ERROR;
					break;
			case 1041:
					message = "[DID SDK] Error : Verify signature is failed";
					returnValue = SIGN_ERROR;
					break;
			case 1042:
					message = "[DID SDK] Error : Sign value is invalid";
					returnValue = SIGN_ERROR;
					break;
			// 1050 and 1051 give VC_ERROR, while 1052 to 1057 give VC_DATA_ERROR, separating an
			// absent or invalid VC from bad input values.
			case 1050:
					message = "[DID SDK] Error : The VC being provided is invalid";
					returnValue = VC_ERROR;
					break;
			case 1051:
					message = "[DID SDK] Error : There has no VC";
					returnValue = VC_ERROR;
					break;
			case 1052:
					message = "[DID SDK] Error : Out of range value";
					returnValue = VC_DATA_ERROR;
					break;
			case 1053:
					message = "[DID SDK] Error : Privacy included invalid format or data";
					returnValue = VC_DATA_ERROR;
					break;
			case 1054:
					message = "[DID SDK] Error : Filtering syntax is wrong";
					returnValue = VC_DATA_ERROR;
					break;
			case 1055:
					message = "[DID SDK] Error : Filtering condition is not matched";
					returnValue = VC_DATA_ERROR;
					break;
			case 1056:
					message = "[DID SDK] Error : VC Id is duplicated";
					returnValue = VC_DATA_ERROR;
					break;
			case 1057:
					message = "[DID SDK] Error : Proof does not exist";
					returnValue = VC_DATA_ERROR;
					break;
			// Codes 1070 to 1073 all return ECIES_ERROR, including the HSM case.
			case 1070:
					message = "[DID SDK] Error : Public Key is not invalid";
					returnValue = ECIES_ERROR;
					break;
			case 1071:
					message = "[DID SDK] Error : Private Key is not invalid";
					returnValue = ECIES_ERROR;
					break;
			case 1072:
					message = "[DID SDK] Error : Failed to generate shared secret";
					returnValue = ECIES_ERROR;
					break;
			case 1073:
					message = "[DID SDK] Error : NCipher HSM does not support ECIES";
					returnValue = ECIES_ERROR;
					break;
			// 1100 and 1101 are the only sources of KEY_STORE_ERROR.
			case 1100:
					message = "[DID SDK] Error : Key generation in DefaultKeyStore is fail";
					returnValue = KEY_STORE_ERROR;
					break;
			case 1101:
					message = "[DID SDK] Error : Authenticating in DefaultKeyStore is fail";
					returnValue = KEY_STORE_ERROR;
					break;
			case 2000:
					message = "[DID SDK] Error : Document file does not exist";
					returnValue = DOCUMENT_ERROR;
					break;
			case 2001:
					message = "[DID SDK] Error : Failed to load the Document";
					returnValue = DOCUMENT_ERROR;
					break;
			case 2002:
					message = "[DID SDK] Error : Document is already existed";
					returnValue = DOCUMENT_ERROR;
					break;
			case 2003:
					message = "[DID SDK] Error : Did document is invalid";
					returnValue = DOCUMENT_ERROR;
					break;
			// 2004 and 2005 both report naming-rule violations for the DID method or prefix and
			// return DOCUMENT_METHOD_ERROR.
			case 2004:
					message = "[DID SDK] Error : Method name must be lower case alphanumeric (colon accepted) and have range between from 1 to 20 length";
					returnValue = DOCUMENT_METHOD_ERROR;
					break;
			case 2005:
					message = "[DID SDK] Error : Did Prefix must only be alphaNumeric";
					returnValue = DOCUMENT_METHOD_ERROR;
					break;
			case 2010:
					message = "[DID SDK] Error : Failed to add the key";
					returnValue = DOCUMENT_KEY_ERROR;
					break;
			case 2011:
					message = "[DID SDK] Error : The KeyId already exists in the document";
					returnValue = DOCUMENT_KEY_ERROR;
					break;
			// 2020 returns DOCUMENT_KEY_ERROR, although its message concerns the assertion type.
			case 2020:
					message = "[DID SDK] Error : Assertion type is not correct";
					returnValue = DOCUMENT_KEY_ERROR;
					break;
			case 2021:
					message = "[DID SDK] Error : User signature verification failed";
					returnValue = USER_SIGNATURE_ERROR;
					break;
			case 2022:
					message = "[DID SDK] Error : Provided value is invalid";
					returnValue = INVALID_VALUE_ERROR;
					break;
			case 2023:
					message = "[DID SDK] Error : The DelegateDID is invalid";
					returnValue = DELEGATE_DID_ERROR;
					break;
			case 2024:
					message = "[DID SDK] Error : The DelegateDID does not exist";
					returnValue = DELEGATE_DID_ERROR;
					break;
			// Input 3000 returns PASSWORD_INVALID_ERROR (-3301), which differs from PASSWORD_ERROR
			// (-3105) used for 1020 to 1023.
			case 3000:
					message = "[DID SDK] Error : Password is invalid";
					returnValue = PASSWORD_INVALID_ERROR;
					break;
			// 3001 to 3003 share BACKUP_DATA_ERROR, while 3004 alone returns DECRYPT_ERROR.
			case 3001:
					message = "[DID SDK] Error : There has no data to be backed up";
					returnValue = BACKUP_DATA_ERROR;
					break;
			case 3002:
					message = "[DID SDK] Error : Data is corrupted";
					returnValue = BACKUP_DATA_ERROR;
					break;
			case 3003:
					message = "[DID SDK] Error : Checksum does not match";
					returnValue = BACKUP_DATA_ERROR;
					break;
			case 3004:
					message = "[DID SDK] Error : Failed to decrypt data";
					returnValue = DECRYPT_ERROR;
					break;
			case 3005:
					message = "[DID SDK] Error : Did path(s) is empty";
					returnValue = DID_PATH_ERROR;
					break;
			case 3006:
					message = "[DID SDK] Error : Couldn’t get the did path";
					returnValue = DID_PATH_ERROR;
					break;
			// Codes 4000 to 4002 all return LICENCE_ERROR.
			case 4000:
					message = "[DID SDK] Error : Invalid License file name";
					returnValue = LICENCE_ERROR;
					break;
			case 4001:
					message = "[DID SDK] Error : License doesn't match the Product name";
					returnValue = LICENCE_ERROR;
					break;
			case 4002:
					message = "[DID SDK] Error : No license check";
					returnValue = LICENCE_ERROR;
					break;
			// 5000 to 5006 return CREDENTIAL_ERROR, and 5007 and 5008 return PRIVACY_ERROR. 5009
			// to 5015 return CREDENTIAL_SET_ERROR, and 5016 and 5017 return PRIVACY_SUBMIT_ERROR.
			case 5000:
					message = "[DID SDK] Error : Out of range type";
					returnValue = CREDENTIAL_ERROR;
					break;
			case 5001:
					message = "[DID SDK] Error : Invalid Credential";
					returnValue = CREDENTIAL_ERROR;
					break;
			case 5002:
					message = "[DID SDK] Error : Credential doesn't include its id";
					returnValue = CREDENTIAL_ERROR;
					break;
			case 5003:
					message = "[DID SDK] Error : Credential doesn't include the user's DID";
					returnValue = CREDENTIAL_ERROR;
					break;
			case 5004:
					message = "[DID SDK] Error : Credential doesn't include the privacy";
					returnValue = CREDENTIAL_ERROR;
					break;
			case 5005:
					message = "[DID SDK] Error : Credential doesn't include its signature";
					returnValue = CREDENTIAL_ERROR;
					break;
			case 5006:
					message = "[DID SDK] Error : Credential is falsified";
					returnValue = CREDENTIAL_ERROR;
					break;
			case 5007:
					message = "[DID SDK] Error : Given Privacies is empty";
					returnValue = PRIVACY_ERROR;
					break;
			case 5008:
					message = "[DID SDK] Error : Selected Privacies doesn't contain the value which is in credential";
					returnValue = PRIVACY_ERROR;
					break;
			case 5009:
					message = "[DID SDK] Error : No more credentials can be added with the set type";
					returnValue = CREDENTIAL_SET_ERROR;
					break;
			case 5010:
					message = "[DID SDK] Error : User's DID which included in credential must be same";
					returnValue = CREDENTIAL_SET_ERROR;
					break;
			case 5011:
					message = "[DID SDK] Error : Credential is duplicated";
					returnValue = CREDENTIAL_SET_ERROR;
					break;
			case 5012:
					message = "[DID SDK] Error : No credentials have been added";
					returnValue = CREDENTIAL_SET_ERROR;
					break;
			case 5013:
					message = "[DID SDK] Error : This Credential's Issuer is not allowed";
					returnValue = CREDENTIAL_SET_ERROR;
					break;
			case 5014:
					message = "[DID SDK] Error : This Credential's type is not allowed";
					returnValue = CREDENTIAL_SET_ERROR;
					break;
			case 5015:
					message = "[DID SDK] Error : Credential's type must be unique";
					returnValue = CREDENTIAL_SET_ERROR;
					break;
			case 5016:
					message = "[DID SDK] Error : Selected privacies are duplicated";
					returnValue = PRIVACY_SUBMIT_ERROR;
					break;
			case 5017:
					message = "[DID SDK] Error : Required privacies are insufficient";
					returnValue = PRIVACY_SUBMIT_ERROR;
					break;
			// Any number without a case logs "Unknown Error" and returns -4999. This includes 0,
			// negatives and gaps such as 1004.
			default:
					message = "[DID SDK] Error : Unknown Error";
					returnValue = UNKNOWN_ERROR;
					break;
		}
		
		// Logging once after the switch means each call writes two lines: the raw code and the
		// mapped message.
		KFTCFDidDebug.logMessage(message);
		return returnValue;
	}
	
	/**
	 * Maps a fingerprint authenticator code string to a -43xx constant. Matching is by exact text,
	 * so "10" does not match "010", and a null code throws NullPointerException at the switch.
	 */
	public static int convertFingerprintErrorCode(final String errCode)
	{
		// -1 never survives, because every branch, the default included, assigns a value.
		int convertedErrCode = -1;
		
		String message = "[Authenticator] Error : Finger Error Code[" + errCode + "]";
		KFTCFDidDebug.logMessage(message);
		switch (errCode)
		{
		case "100":
				message = "[Authenticator] Error : Auth Fail ";
				convertedErrCode = AUTH_FAIL;
				break;
				
		// Leading zeros matter: "010" is cancel, while "011" and "012" both mean count exceeded.
		case "010":
				message = "[Authenticator] Error : Auth Cancel";
				convertedErrCode = AUTH_CANCEL;
				break;
				
		// 305 returns AUTH_FAIL_ALT (-4312), not AUTH_FAIL (-4301), even though it logs the same
		// text.
		case "305":
				message = "[Authenticator] Error : Auth Fail ";
				convertedErrCode = AUTH_FAIL_ALT;
				break;
				
		// 306 and 303 share one branch, and both return NOT_REGISTERED.
		case "306":
		case "303":
				message = "[Authenticator] Error : Not Registered";
				convertedErrCode = NOT_REGISTERED;
				break;
				
		case "012":
				message = "[Authenticator] Error : Auth Count Exceed ";
				convertedErrCode = AUTH_COUNT_EXCEEDED;
				break;
				
		case "011":
				message = "[Authenticator] Error : Auth Count Exceed";
				convertedErrCode = AUTH_COUNT_EXCEEDED;
				break;
				
		// 302 and 304 log the same text, but they return NO_SCREEN_LOCK_ALT (-4315) and
		// NO_SCREEN_LOCK (-4313) respectively.
		case "302":
				message = "[Authenticator] Error : No Screen Lock ";
				convertedErrCode = NO_SCREEN_LOCK_ALT;
				break;
				
		case "304":
				message = "[Authenticator] Error : No Screen Lock ";
				convertedErrCode = NO_SCREEN_LOCK;
				break;
				
		case "301":
				message = "[Authenticator] Error : Finger Reg. Info. Changed ";
				convertedErrCode = FINGER_INFO_CHANGED;
				break;
				
		case "399":
				message = "[Authenticator] Error : Finger ETC ";
				convertedErrCode = FINGER_ETC_ERROR;
				break;
				
			// Unknown codes return the same FINGER_ETC_ERROR as "399", so only the log line tells
			// them apart.
			default:
				convertedErrCode = FINGER_ETC_ERROR;
				message = "[Authenticator] Error : Unknown Error";
				break;
		}
	
		KFTCFDidDebug.logMessage(message);
		return convertedErrCode;

	}
	
	/**
	 * Turns a numeric server code string into a negative int without a lookup table, so any
	 * numeric text is accepted.
	 */
	public static int convertWasErrorCode(final String errCode)
	{
		String message = "[mobileWas] Error : Was Error Code[" + errCode + "]";
		KFTCFDidDebug.logMessage(message);
		
		// Example: "4005" becomes -4005, equal to ERROR_4005, and "-4005" becomes 4005. Null or
		// non-numeric text throws NumberFormatException, which is unchecked and not caught here.
		return -Integer.valueOf(errCode);
	}
	
}
