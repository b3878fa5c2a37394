/*
 * Keeps a service configuration as one in-memory JSONObject that is loaded from, and written back
 * to, a single string entry in a private SharedPreferences file. init must run first. It binds the
 * context, opens the preferences file, and parses the stored string; if parsing fails it falls
 * back to an empty object and clears the file. Setters change only the in-memory object, and
 * nothing reaches storage until saveData serializes it through setServiceConfig. Getters read keys
 * from that object, re-parse nested JSON kept as strings, turn numeric strings into ints with
 * fallbacks, and decrypt the notification entries, returning null or a default instead of throwing
 * when context, config or a key is absent.
 */
package com.pririra.launcher.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.pririra.util.AES256Cipher;
import com.pririra.util.PririRaLog;
import com.pririra.util.StringUtil;

import ocs.LauncherServiceConfigDataHolder;
import ocs.v;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * \~korean JSON 형태로 저장하는 SharedPreferences Data 이다.
 * \~english SharedPreferences Data stored in JSON format.
 */
public class LauncherServiceConfigData 
{	
	/**
	 * The two millisecond defaults are already in milliseconds, while stored values are in seconds
	 * and the getters multiply them by 1000, so callers always receive milliseconds.
	 */
	private static final int VV_WAKEUP_DELAY_DEFAULT_MS = 5000;			// milliseconds
	private static final int VV_CONNECT_RETRY_COUNT_DEFAULT = 2;		// 횟수
	private static final int VV_NETWORK_CONNECT_INTERVAL_DEFAULT_MS = 3000;	// milliseconds
	private static final int VV_NETWORK_CONNECT_RETRY_DEFAULT = 3;		// 횟수
	private static final int VV_KEEPALIVE_COUNT_DEFAULT = 5;			// 횟수
	/**
	 * Returned by getPNSRegistrationInterval when the stored value is blank or parses to a
	 * negative number.
	 */
	private static final int PNS_REGISTRATION_INTERVAL_DEFAULT = 30; 	// Default value

	/**
	 * Public key constants that callers can pass to setValue to write the matching config entries.
	 */
	public static final String KEY_DEBUG = v.c("");
	public static final String KEY_CALLQUEST_API_INFO = v.c("");
	public static final String KEY_PUSH_REGISTRATION_INTERVAL = v.c("");
	public static final String KEY_WEB_BROWSER_SEQUENCE = v.c("");
	public static final String KEY_TAPPAY_BROWSER_SEQUENCE = v.c("");
	public static final String KEY_VISUAL_VOICE = v.c("");
	public static final String KEY_VV_WAKEUP_DELAY = v.c("");
	public static final String KEY_VV_CONNECT_RETRY_COUNT = v.c("");
	public static final String KEY_VV_NETWORK_CONNECT_INTERVAL = v.c("");
	public static final String KEY_VV_NETWORK_CONNECT_RETRY = v.c("");
	public static final String KEY_VV_KEEPALIVE_COUNT = v.c("");
	public static final String KEY_PAYMENT_LOG_URL = v.c("");
	public static final String KEY_NOTIFICATION = v.c("");
	public static final String KEY_NOTIFICATION_MESSAGE = v.c("");
	public static final String KEY_VV_USE_KEEPSCREEN = v.c("");
	public static final String KEY_WORKMANAGER = v.c("");
	public static final String KEY_WEBVIEW_PRESET = v.c("");
	public static final String KEY_NOTIFICATION_MESSAGE_DETAIL = v.c("");

	// Not used
	private static final boolean UNUSED_FLAG = false;
	private static final String UNUSED_KEY_1 = v.c("");
	private static final String UNUSED_KEY_2 = v.c("");
	private static final String UNUSED_KEY_3 = v.c("");
	private static final String UNUSED_KEY_4 = v.c("");
	private static final String UNUSED_KEY_5 = v.c("");
	private static final String UNUSED_KEY_6 = v.c("");
	private static final String UNUSED_KEY_7 = v.c("");


	/**
	 * Serves as the initialised flag: most getters and setters return early while it is null,
	 * because init sets it just before creating config.
	 */
	private Context context = null;
	private SharedPreferences prefs = null;
	private SharedPreferences.Editor editor = null;
	
	/**
	 * Whole stored configuration held in memory; null until init, and an empty object after a
	 * missing or unreadable stored value.
	 */
	private JSONObject config = null;

	/**
     * \~korean 인스턴스 생성 \~english create instance
     * @return LauncherServiceConfigData
     */
	public static LauncherServiceConfigData getInstance()
	{
		// The returned instance holds no data until init(Context) has been called on it.
		return LauncherServiceConfigDataHolder.getInstance();
	}
	
	public void saveData()
	{
		// Nothing to write before init; setServiceConfig does the actual write through apply, so
		// it completes asynchronously.
		if( config == null )
		{
			return;
		}
		setServiceConfig( config.toString() );
	}
	
	public void deleteData()
	{
		if( editor == null )
		{
			return;
		}
		
		// Clears the entire preferences file but leaves the in-memory config as it is, so a later
		// saveData writes that content back.
		editor.clear();
		editor.apply();
	}
	
	/**
     * \~korean Version 값을 반환한다.
     * \~english Returns the version value.
     * @return Version data string
     */
	public String getRegistrationFCMPayloadVersion()
	{
		return getConfigString( v.c("") );
	}
	
	/**
     * \~korean Version 값을 저장한다.
     * \~english Save Version value.
     * @param version
     */
	public void setRegistrationFCMPayloadVersion( String version )
	{
		if( context == null)
		{
			return;
		}
		try {
			// Changes only the in-memory object; the value is lost unless saveData runs
			// afterwards.
			config.put( v.c(""), version );
		} catch (Exception e) {
			PririRaLog.printStackTrace(e);
		}
	}
	

	public String getWorkManagerVersion()
	{
		return getConfigString( v.c("") );
	}

	
	/**
     * \~korean 날짜 값을 설정한다.
     * @param date
     */
	public void setDate( String date )
	{
		if( context == null )
		{
			return;
		}
		try {
			config.put( v.c(""), date );
		} catch (Exception e) {
			PririRaLog.printStackTrace(e);
		}
	}
	
	public String getDate()
	{
		return getConfigString( v.c("") );
	}
	
	/**
     * \~korean Peak Time 정보를 반환한다.
     * \~english Returns the Peak Time information.
     * @return
     */
	public JSONArray getPeakTime()
	{
		return getConfigArray( v.c("") );
	}
	
	/**
     * \~korean Peak Time을 설정한다.
     * @param peakTime
     */
	public void setASPeakTime( String peakTime )
	{
		if( context == null )
		{
			return;
		}
		try {
			config.put( v.c(""), peakTime );
		} catch (Exception e) {
			PririRaLog.printStackTrace(e);
		}
	}
	
	/**
     * \~korean Cache Base Time 반환한다.
     * \~english Return Cache Base Time.
     * @return
     */
	public String getCacheBaseTime()
	{
		return getConfigString( v.c("") );
	}

	/**
     * \~korean Cache Base Time 설정한다.
     * @param baseTime
     */
	public void setASCacheBaseTime( String baseTime )
	{
		if( context == null )
		{
			return;
		}
		try {
			config.put( v.c(""), baseTime );
		} catch (Exception e) {
			PririRaLog.printStackTrace(e);
		}
	}
	
	/**
     * \~korean aS 서버 연결 지연시간을 반환한다.
     * \~english Returns the aS server connection delay time.
     * @return
     */
	public int getASConnectionDelayTime()
	{
		// A blank value gives 0; otherwise the parsed value is used only when it is not negative,
		// for example "15" gives 15 and a negative result gives 0.
		String delayTime = getConfigString( v.c("") );
		if( StringUtil.isBlank( delayTime ) ) 
		{
			return 0;
		}
	
		int ret = StringUtil.getParseIntValue( delayTime );
		if( ret > -1 ) 
		{
			return ret;
		} 
		
		return 0;
	}
	
	/**
     * \~korean aS 서버 연결 지연시간을 설정한다.
     * @param delayTime
     */
	public void setASConnectionDelayTime( String delayTime )
	{
		try {
			// Has no context check; before init, config is null, so put throws a
			// NullPointerException that is caught and logged, and the call does nothing.
			config.put( v.c(""), delayTime );
		} catch (Exception e) {
			PririRaLog.printStackTrace(e);
		}
	}
	
	/**
     * \~korean Visual Voice wakeup 지연 시간을 반환한다. (msec)
     * \~english Returns the Visual Voice wakeup delay. (msec)
     * @return delay
     */
	public int getVVWakeupDelay()
	{
		// The Visual Voice entry is a JSON object stored as a string and is re-parsed on every
		// call; a missing or unparsable entry yields the default.
		JSONObject vvInfo = getConfigObject( v.c("") );
		
		if( vvInfo == null )
		{
			return VV_WAKEUP_DELAY_DEFAULT_MS;
		}
		
		String delayTime = getStringFromObject( vvInfo, v.c("") );
		
		// The stored number is in seconds: "5" becomes 5000 ms, while a negative parse result
		// falls back to 5000 ms.
		int ret = StringUtil.getParseIntValue( delayTime );
		
		if( ret > -1 )
		{
			return ret * 1000;
		}
		
		return VV_WAKEUP_DELAY_DEFAULT_MS;
	}
	
	/**
     * \~korean Visual Voice 연결 재시도 횟수를 반환한다. (횟수)
     * \~english Returns the number of Visual Voice connect retries. (Count)
     * @return count
     */
	public int getVVConnectRetryCount()
	{
		JSONObject vvInfo = getConfigObject( v.c("") );
		
		if( vvInfo == null )
		{
			return VV_CONNECT_RETRY_COUNT_DEFAULT;
		}
		
		String retryCountDate = getStringFromObject( vvInfo, v.c("") );
		
		// Counts are returned as stored, with no unit conversion, for example "4" gives 4; a
		// negative parse result gives 2.
		int ret = StringUtil.getParseIntValue( retryCountDate );
		if( ret > -1 )
		{
			return ret;
		}
		
		return VV_CONNECT_RETRY_COUNT_DEFAULT;
	}
	
	/**
     * \~korean Visual Voice 네트워크 연결 재시도 간격을 반환한다. (msec)
     * \~english Returns the Visual Voice network connect retry interval. (msec)
     * @return interval
     */
	public int getVVNetworkConnectInterval()
	{
		JSONObject vvInfo = getConfigObject( v.c("") );
		
		if( vvInfo == null )
		{
			return VV_NETWORK_CONNECT_INTERVAL_DEFAULT_MS;
		}

		String delayTime = getStringFromObject( vvInfo, v.c("") );
		
		int ret = StringUtil.getParseIntValue( delayTime );
		if( ret > -1 )
		{
			// The value is scaled from seconds as in getVVWakeupDelay: "3" gives 3000 ms.
			return ret * 1000;
		}
		
		return VV_NETWORK_CONNECT_INTERVAL_DEFAULT_MS;
	}
	
	/**
     * \~korean Visual Voice 네트워크 최대 재시도 횟수를 반환한다. (횟수)
     * \~english Returns the maximum number of Visual Voice network retries. (Count)
     * @return count
     */
	public int getVVNetworkConnectRetryCount()
	{
		JSONObject vvInfo = getConfigObject( v.c("") );
		
		if( vvInfo == null )
		{
			return VV_NETWORK_CONNECT_RETRY_DEFAULT;
		}
		
		String retryCountDate = getStringFromObject( vvInfo, v.c("") );
		
		int ret = StringUtil.getParseIntValue( retryCountDate );
		if( ret > -1 )
		{
			return ret;
		}
		
		return VV_NETWORK_CONNECT_RETRY_DEFAULT;
	}

	/**
     * \~korean Visual Voice keep-alive 횟수를 반환한다. (횟수)
     * \~english Returns the Visual Voice keep-alive count. (Count)
     * @return count
     */
	public int getVVKeepaliveCount()
	{
		JSONObject vvInfo = getConfigObject( v.c("") );
		
		if( vvInfo == null )
		{
			return VV_KEEPALIVE_COUNT_DEFAULT;
		}
		
		String retryCountDate = getStringFromObject( vvInfo, v.c("") );
		
		int ret = StringUtil.getParseIntValue( retryCountDate );
		if( ret > -1 )
		{
			return ret;
		}
		
		return VV_KEEPALIVE_COUNT_DEFAULT;
	}

	/**
     * \~korean Visual Voice 화면 꺼짐 방지 사용 유무를 반환한다. (true/false)
     * \~english Returns whether the Visual Voice keep-screen option is used. (true/false)
     * @return status
     */
	public boolean getVVKeepScreenUse()
	{
		JSONObject vvInfo = getConfigObject( v.c("") );
		if( vvInfo == null )
		{
			return false;
		}

		String status = getStringFromObject( vvInfo, v.c("") );
		// How a missing or non-boolean status maps to true or false is decided by
		// StringUtil.getParseBooleanValue.
		return StringUtil.getParseBooleanValue( status );
	}
	
	
	/**
     * \~korean Push 등록 주기를 반환한다.
     * @return Push Registration Interval data
     */
	public int getPNSRegistrationInterval()
	{
		String registrationInterval = getConfigString( v.c("") );
		// A blank value gives 30; "60" gives 60; a negative parse result also gives 30.
		if( StringUtil.isBlank( registrationInterval ) ) 
		{
			return PNS_REGISTRATION_INTERVAL_DEFAULT;
		}
	
		int ret = StringUtil.getParseIntValue( registrationInterval );
		if( ret > -1 ) 
		{
			return ret;
		} 
		
		return PNS_REGISTRATION_INTERVAL_DEFAULT;
	}
	
	/**
     * \~korean 디버그 모드 반환한다.
     * @return 디버그 모드 상태값
     * \~english Return Debug mode.
     * @return The state value of the debug mode
     */
	public boolean getDebugMode()
	{
		String debug = getConfigString( v.c("") );
		if( debug == null )
		{
			return false;
		}
		
		// Only "true" in any letter case yields true; every other string yields false.
		return Boolean.parseBoolean( debug );
	}
	
	/**
     * \~korean CallQuest API 정보 출력
     * @return key List
     */
	public String getCallQuestAPIData()
	{
		PririRaLog.d( v.c(""), v.c("") );
		
		if( config == null )
		{
			PririRaLog.i( v.c(""), v.c("") );
			return null;
		}
		
		// A missing config or key is logged and yields null, not an empty list.
		if( config.has( v.c("") ) == false )
		{
			PririRaLog.i( v.c(""), v.c("") );
			return null;
		}

		if( context == null )
		{
			return null;
		}
		
		try 
		{
			// getJSONArray throws if the value is not an array; the exception is caught, logged,
			// and null is returned.
			JSONArray callquestArray = config.getJSONArray( v.c("") );
			
			// The array is handed back re-serialised as JSON text, not as a JSONArray.
			return callquestArray.toString();
		} 
		catch (Exception e) 
		{
			PririRaLog.printStackTrace(e);
		}
		
		return null;
	}
	
	/**
	 * Follows the same steps as getCallQuestAPIData: logs and returns null when config or the key
	 * is absent, otherwise returns the array as JSON text.
	 */
	public String getWebBrowserSequence()
	{
		if( config == null )
		{
			PririRaLog.i( v.c(""), v.c("") );
			return null;
		}
		
		if( config.has( v.c("") ) == false )
		{
			PririRaLog.i( v.c(""), v.c("") );
			return null;
		}
		if( context == null )
		{
			return null;
		}
		try 
		{
			JSONArray arr = config.getJSONArray( v.c("") );
			
			return arr.toString();
		} 
		catch (Exception e) 
		{
			PririRaLog.printStackTrace(e);
		}
		
		return null;
	}
	
	/**
	 * Follows the same steps as getWebBrowserSequence, for a different key.
	 */
	public String getTapPayBrowserSequence()
	{
		if( config == null )
		{
			PririRaLog.i( v.c(""), v.c("") );
			return null;
		}
		
		if( config.has( v.c("") ) == false )
		{
			PririRaLog.i( v.c(""), v.c("") );
			return null;
		}
		if( context == null )
		{
			return null;
		}
		try 
		{
			JSONArray arr = config.getJSONArray( v.c("") );
			
			return arr.toString();
		} 
		catch (Exception e) 
		{
			PririRaLog.printStackTrace(e);
		}
		
		return null;
	}

	/**
	 * Returns the stored array as JSON text, with the same null cases as the browser sequence
	 * getters.
	 */
	public String getWVSizeCriticalModel()
	{
		if( config == null )
		{
			PririRaLog.i( v.c(""), v.c("") );
			return null;
		}

		if( config.has( v.c("") ) == false )
		{
			PririRaLog.i( v.c(""), v.c("") );
			return null;
		}
		if( context == null )
		{
			return null;
		}
		try
		{
			JSONArray arr = config.getJSONArray( v.c("") );

			return arr.toString();
		}
		catch (Exception e)
		{
			PririRaLog.printStackTrace(e);
		}

		return null;
	}

	public String getPaymentLogUrl()
	{
		return getConfigString( v.c("") );
	}
	
	public String getNotificationMessage()
	{
		if( config == null )
		{
			PririRaLog.i( v.c(""), v.c("") );
			return null;
		}
		
		if( config.has( v.c("") ) == false )
		{
			PririRaLog.i( v.c(""), v.c("") );
			return null;
		}

		if( context == null )
		{
			return null;
		}
		
		try 
		{
			// The stored value is an encrypted string. It is decrypted with AES256Cipher, parsed
			// as a JSON object, and one field is taken from it. A failure in any of these steps is
			// logged and gives null.
			String encData = config.getString( v.c("") );
			String unEncData = AES256Cipher.AES_Decode( encData, null, v.c(""), v.c("") ); // 복호화
			JSONObject obj = new JSONObject( unEncData );
			String ret = getStringFromObject( obj, v.c("") );
			
			return ret;
		} 
		catch (Exception e) 
		{
			PririRaLog.printStackTrace(e);
		}
		
		return null;
	}
	
	public String getNotificationMessageDetail()
	{
		if( config == null )
		{
			PririRaLog.i( v.c(""), v.c("") );
			return null;
		}
		
		if( config.has( v.c("") ) == false )
		{
			PririRaLog.i( v.c(""), v.c("") );
			return null;
		}

		if( context == null )
		{
			return null;
		}
		
		try 
		{
			String encData = config.getString( v.c("") );
			// Uses the same decrypt-then-parse path as getNotificationMessage but extracts a
			// different field from the decrypted object.
			String unEncData = AES256Cipher.AES_Decode( encData, null, v.c(""), v.c("") ); // 복호화
			JSONObject obj = new JSONObject( unEncData );
			String ret = getStringFromObject( obj, v.c("") );
			
			return ret;
		} 
		catch (Exception e) 
		{
			PririRaLog.printStackTrace(e);
		}
		
		return null;
	}
	
	public JSONObject getWebviewPreset()
	{
		// Returns a freshly parsed object on each call, so edits to it do not change config.
		return getConfigObject( v.c("") );
	}
	
	
//**********************프라이빗 함수************************//	
	private String getStringFromObject( JSONObject obj, String key )
	{
		// Returns null for a null object, before init, or when the key is absent. org.json
		// getString converts non-string values such as numbers to their text form.
		if( obj == null )
		{
			return null;
		}

		if( context == null )
		{
			return null;
		}
		
		if ( obj.has( key ) == false )
		{
			return null;
		}
		try 
		{
			return obj.getString( key );
		} 
		catch (Exception e) 
		{
			PririRaLog.printStackTrace(e);
		}
		
		return null;
	}
	
	private JSONObject getConfigObject( String key )
	{
		if( config == null )
		{
			return null;
		}

		if( context == null )
		{
			return null;
		}
		
		if ( config.has( key ) == false )
		{
			return null;
		}
		try 
		{
			// The value is read as text and then parsed, so this works for an object stored as a
			// JSON string; text that is not a JSON object is caught and gives null.
			String data = config.getString( key );
			JSONObject obj = new JSONObject(data);
			
			return obj;
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		return null;
		
	}
	
	private JSONArray getConfigArray( String key )
	{
		if( config == null )
		{
			return null;
		}

		if( context == null )
		{
			return null;
		}
		
		if ( config.has( key ) == false )
		{
			return null;
		}
	
		try 
		{	
			return config.getJSONArray( key );
		} 
		catch (Exception e) 
		{
			PririRaLog.printStackTrace(e);
		}
		
		return null;
	}
	
	/**
	 * Shared by the plain string getters; returns null before init, when the key is absent, or
	 * when reading fails.
	 */
	private String getConfigString( String key )
	{
		if( config == null )
		{
			return null;
		}

		if( context == null )
		{
			return null;
		}
		
		if ( config.has( key ) == false )
		{
			return null;
		}
		
		if( context == null )
		{
			return null;
		}
		try 
		{	
			return config.getString( key );
		} 
		catch (Exception e) 
		{
			PririRaLog.printStackTrace(e);
		}
		
		return null;
	}

	/**
	 * \~korean 초기화한다.
	 * @param context Application Context
	 */
	public void init( Context context ) 
	{
		// A null context leaves the instance uninitialised, and every guarded getter keeps
		// returning null or its default.
		if( context == null )
		{
			return;
		}

		this.context = context;

		String packageName = context.getApplicationContext().getPackageName();
		// The preferences file name is derived from the application's package name plus two fixed
		// suffix parts.
		String savedKey = packageName + v.c("") + v.c("");

		// Uses the application context and MODE_PRIVATE, so the file is scoped to the app and not
		// tied to the caller's lifetime.
		prefs = this.context.getApplicationContext().getSharedPreferences( savedKey, Context.MODE_PRIVATE );
		// The editor is kept for setServiceConfig and deleteData. It must exist before the catch
		// block below calls deleteData.
		editor = prefs.edit();

		String savedData = prefs.getString( v.c(""), null );
		// With no stored value, config starts as an empty object so setters can add keys right
		// away.
		if(savedData == null)
		{
			config = new JSONObject();
			return;
		}

		try
		{
			config = new JSONObject( savedData );

			PririRaLog.d( v.c(""), v.c("") + config );
		}
		catch (Exception e)
		{
			// Unparsable stored text is replaced by an empty config and the file is cleared, so
			// the same bad data is not loaded again on the next init.
			config = new JSONObject();
			deleteData();

			PririRaLog.printStackTrace(e);
		}
	}
	
	
	/**
	 * Returns the raw persisted string, not the in-memory config, so setter changes are not
	 * visible here until saveData has run.
	 */
	public String readData()
	{
		if( editor == null )
		{
			return null;
		}
		
		if( prefs == null )
		{
			return null;
		}
		
		return prefs.getString( v.c(""), null );
	}
	
	public void setServiceConfig( String serviceConfigValue )
	{
		if( editor == null )
		{
			return;
		}
		
		if( prefs == null )
		{
			return;
		}

		// Blank input is ignored, so the stored value is never overwritten with a blank string;
		// saveData always passes at least "{}".
		if( StringUtil.isBlank( serviceConfigValue ) ) 
		{
			return;
		} 
		
		editor.putString(v.c(""), serviceConfigValue );
		PririRaLog.d( v.c(""), v.c("") + serviceConfigValue );
		// apply commits asynchronously, so a read of the file immediately after this may still see
		// the old value.
		editor.apply();
	}
	
	public void setValue( String key, Object value )
	{
		if( context == null )
		{
			return;
		}
		try 
		{
			// Accepts any key; with org.json, a null value removes the key, and a non-finite
			// number throws a JSONException that is caught and logged.
			config.put( key, value );
		} 
		catch (Exception e) 
		{
			PririRaLog.printStackTrace(e);
		}
	}

}
