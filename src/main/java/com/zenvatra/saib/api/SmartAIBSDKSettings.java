package com.zenvatra.saib.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;

import com.zenvatra.saib.core.KWJSSmartAIBCore;
import com.zenvatra.saib.util.Utils;
import com.zenvatra.saib.util.crypto.CustomBase64;
import com.zenvatra.saib.util.log.AIBLog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * <b>설정관련</b>
 * </p>
 * 
 * <p>
 * 스크래핑 작업의 시작전 전체 설정을 위한 콜렉션
 * </p>
 * 
 */
public class SmartAIBSDKSettings {
	/**
	 * 엑세스 키
	 * 
	 */
	final static public String ACCESS_KEY = "ACCESS_KEY";
	/**
	 * 쉐어 키
	 * 
	 */
	final static public String SHARED_KEY = "SHARED_KEY";
	/**
	 * 엔진 타임아웃 설정, 기본값 300,000
	 * 
	 */	
	final static public String TIMEOUT_MS = "TIMEOUT_MS";
	/**
	 * NPKI 파일 경로 설정, 기본값 외부 저장소의 /NPKI
	 * 
	 */	
	final static public String NPKI_PATH = "NPKI_PATH";
	/**
	 * 스크래핑 로그 레벨 (DEBUG, KWICFULL, NONE 과 커스톰)
	 * 
	 */	
	final static public String LOG_LEVEL = "LOG_LEVEL";
	/**
	 * 캡차 인증 창 위젯 설정
	 * 
	 * @deprecated
	 * 
	 */		
	@Deprecated
	final static public String CAPTCHA_DIALOG = "CAPTCHA_DIALOG";
	/**
	 * sms 인증 창 위젯 설정
	 * 
	 * @deprecated
	 * 
	 */		
	@Deprecated
	final static public String SMS_DIALOG = "SMS_DIALOG";
	/**
	 * 모니터링 설정
	 * 
	 */		
	final static public String MONITORING_REPORT = "MONITORING_REPORT";
	/**
	 * 전자 서명 사용 여부
	 * 
	 * @deprecated
	 * 
	 */			
	@Deprecated
	final static public String USE_SIGN_DATA = "USE_SIGN_DATA";
	
	/**
	 * NPKI PATH, 기본값/SD카드 NPKI 
	 * 
	 */			
	static final String DEFAULT_NPKI_PATH = Environment.getExternalStorageDirectory ().getAbsolutePath () + "/NPKI";
	/**
	 * 300000 ms is 5 minutes.
	 */
	private static final int DEFAULT_TIMEOUT_MS = 300000;	
	/**
	 * This map is static, so every instance reads and writes it. A later instance's values replace
	 * an earlier one's.
	 */
	public static HashMap <String, Object> mConfigs = new HashMap<String, Object> ();
	
	/**
	 * <p>
	 * <b>설정관련 콜렉션 생성자</b>
	 * </p>
	 * 
	 * <p>
	 * AIB 서비스를 위한 엑세스키, 쉐어키 등이 저장되는 시스템의 정보에 의존하는 콜렉션 생성자
	 * </p>
	 * 
	 * @param context
     *            시스템 정보로부터 엑세스키, 쉐어키를 가져오기 위한 컨텍스트  
     * @throws AIBException
     *             설정관련 콜렉션 생성자 중 발생하는 에러
	 */
	public SmartAIBSDKSettings (Context context) throws AIBException
	{
		// The context is used only to read the keys from manifest meta-data when none are stored
		// yet.
		init (context);
	}	
	
	/**
	 * <p>
	 * <b>설정관련 콜렉션 생성자</b>
	 * </p>
	 * 
	 * <p>
	 * AIB 서비스를 위한 엑세스키, 쉐어키를 입력받는 생성자
	 * </p>
	 * 
	 * @param accessKey
     *            엑세스 키
     * @param sharedKey
     *            쉐어 키 
     * @throws AIBException
     *             설정관련 콜렉션 생성자 중 발생하는 에러
	 */	
	public SmartAIBSDKSettings (String accessKey, String sharedKey) throws AIBException
	{
		// A null string throws NullPointerException here, before the byte constructor's null
		// check. The bytes use the platform default charset, and set turns them back into Strings.
		this (accessKey.getBytes(), sharedKey.getBytes());
	}
	
	/**
	 * <p>
	 * <b>설정관련 콜렉션 생성자</b>
	 * </p>
	 * 
	 * <p>
	 * AIB 서비스를 위한 엑세스키, 쉐어키를 입력받는 생성자
	 * </p>
	 * 
	 * @param accessKeyBytes
     *            엑세스 키 (바이트 형식)
     * @param sharedKeyBytes
     *            쉐어 키 (바이트 형식) 
     * @throws AIBException
     *             설정관련 콜렉션 생성자 중 발생하는 에러
	 */	
	public SmartAIBSDKSettings (byte [] accessKeyBytes, byte [] sharedKeyBytes) throws AIBException
	{
		if (accessKeyBytes == null || sharedKeyBytes == null) throw new AIBException ("ACCESSKEY OR SHAREDKEY IS NULL");		
		set (ACCESS_KEY, accessKeyBytes);
		set (SHARED_KEY, sharedKeyBytes);
		
		// With non-empty keys already stored, init never touches the null context. Empty keys fall
		// through to the meta-data lookup, which yields null for a null context and ends in the
		// missing-key exception.
		init (null);		
	}

	static JSONObject getAllConfig () throws JSONException
	{
		JSONObject rslt = new JSONObject ();
		for (String key : mConfigs.keySet())
		{
			// putOpt skips null values, so such entries are absent from the JSON.
			rslt.putOpt(key, mConfigs.get (key));
		}
		return rslt;
	}
	
	private void init (Context context) throws AIBException
	{
		// Every construction resets the timeout and NPKI path to their defaults, overwriting
		// values set through an earlier instance.
		set (TIMEOUT_MS, DEFAULT_TIMEOUT_MS);
		set (NPKI_PATH, DEFAULT_NPKI_PATH);
		
		if (!this.hasCustomerKeys())
		{
			// Meta-data is read only when ACCESS_KEY or SHARED_KEY is missing or empty.
			String accesskey = getMetaData (context, "kr.co.kwic.saib.access_key");
			String shredkey = getMetaData (context, "kr.co.kwic.saib.shared_key");
			if (accesskey == null || shredkey == null)
			{
				throw new AIBException ("ACCESS KEY, SHARED KEY 가 존재하지 않습니다.");
			}
			set (ACCESS_KEY, accesskey);
			set (SHARED_KEY, shredkey);			
		}		
		
		// Keys reach the core as Strings. set stores byte[] values as String, so the cast holds
		// for keys stored through set.
		KWJSSmartAIBCore.setenv("KWJS_ACCESS_KEY", (String)get(ACCESS_KEY));
		KWJSSmartAIBCore.setenv("KWJS_SHARED_KEY", (String)get(SHARED_KEY));
	}
	
	Object get (String key)
	{
		if (mConfigs == null) return null;
		return (mConfigs.containsKey (key)) ? mConfigs.get (key) : null;
	}
	
	boolean hasCustomerKeys ()
	{
		Object access = get (ACCESS_KEY);
		Object shared = get (SHARED_KEY);
		return access != null && shared != null && ((String)access).length() != 0 && ((String)shared).length() != 0;
	}
	
	private static String getMetaData(Context context, String key) {
		try {
			final String packageName = context.getPackageName();
			final ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
			final Bundle bundle = appInfo.metaData;
			if (bundle != null) {
				// Bundle.getString gives null for a missing key or a non-string value.
				return bundle.getString(key);
			} 			
		} catch (Exception e) {
		}
		// Any failure, including a null context, returns null.
		return null;
	}	
	
	/**
	 * <p>
	 * <b>설정관련 설정 값 입력</b>
	 * </p>
	 * 
	 * <p>
	 * 스크래핑 설정중 대한 설정 값을 입력 한다.
	 * </p>
	 * 
	 * @param key
     *            설정중 키 (SmartAIBScrappingSettings에 설정값)
     * @param value
     *            설정 키에 대한 값 (키에 따라 다르게 사용), SmartAIBScrappingSettings 참고  
     * 
     * @throws AIBException
     *             설정관련 설정 값 입력 중 발생하는 에러
	 */
	@SuppressWarnings("deprecation")
	public void set (String key, Object value) throws AIBException
	{
		if (key.equals(NPKI_PATH)) 
		{
			String cp = ((String)value);
			if (!Utils.checkStringVaild(cp))
			{
				throw new AIBException ("잘못된 인자 입니다.");
			}	
			else
			{
				// The path is mirrored under KWJS_NPKI_PATH for the core's config.
				mConfigs.put ("KWJS_NPKI_PATH", value);
				mConfigs.put (NPKI_PATH, value);
			}
		}
		else if (key.equals(TIMEOUT_MS)) 
		{
			if (!(value instanceof Integer)) 
			{
				throw new AIBException ("잘못된 인자 입니다.");
			}
			int to = (Integer) value;
			// Zero passes; only negative values are rejected. The value is also mirrored to
			// ENGINE_TIMEOUT.
			if (to < 0)
			{
				throw new AIBException ("잘못된 인자 입니다.");
			}
			mConfigs.put (TIMEOUT_MS, value);
			mConfigs.put ("ENGINE_TIMEOUT", to);
		}
		else if (key.equals(LOG_LEVEL)) 
		{
			/* level NONE , DEBUG , KWICFULL & custom defined level */
			AIBLog.setLogLevel((String) value);
			// Default debug filter, replaced only for KWICFULL and DEBUG.
			mConfigs.put ("KWJS_DEBUG", "smartaib*");
			if (value.equals("KWICFULL")) {
				mConfigs.put ("KWJS_DEBUG", "*, xhr:debug");
				mConfigs.put ("KWJS_LOGLEVEL", "DEBUG");
			} else if (value.equals("DEBUG")) {
				mConfigs.put ("KWJS_DEBUG", "*");
				mConfigs.put ("KWJS_LOGLEVEL", "DEBUG");
			} else {
				// NONE maps to OFF. Any other custom level passes through unchanged and keeps the
				// smartaib* filter.
				mConfigs.put ("KWJS_LOGLEVEL", value.equals("NONE") ? "OFF" : value);
			}
		}
		else if (key.equals("KWJS_KEK")) 
		{
			final String kek = (String) value;
			final byte[] temp = CustomBase64.decode(kek, 2);
	        // The decoded KEK must be 16, 24, 32 or 64 bytes long. The encoded string is what gets
	        // stored and passed to the core.
	        if (temp.length != 16 &&
	        	temp.length != 24 &&
	        	temp.length != 32 &&
	        	temp.length != 64) throw new AIBException("KWJS_KEK 는 잘못된 AES key 길이입니다.");
	        else {
	        	mConfigs.put (key, value);
	        	KWJSSmartAIBCore.setenv("KWJS_KEK", kek);
	        }			
		}
		else
		{
			// byte[] values become Strings using the platform default charset.
			if (value instanceof byte[]) value = new String((byte[])value);			
			mConfigs.put(key, value); 
		}
	}
}
