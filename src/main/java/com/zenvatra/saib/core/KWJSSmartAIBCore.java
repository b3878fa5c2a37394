package com.zenvatra.saib.core;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.Iterator;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static facade over the native engine. All state is static, so one engine handle is shared by the
 * whole process.
 */
public class KWJSSmartAIBCore {
    
	static{
		// Runs once on first use of the class, so the library is loaded and native modules exist
		// before any native method or init is called.
		System.loadLibrary("smartaib-core");
		KwjsNativePackages.createNativeModules();
	}
	public static boolean initialized = false;
    /**
     * -1 means not initialized or already freed. run and fini reject calls while it holds -1.
     */
    private static long core = -1;
    private static Context context;
    private static KwjsNativePackages native_packages;

    /**
     * Android 앱 files 경로의 .env 파일을 읽어 환경변수로 설정
     * 
     * @param env  .env 파일
     */
    private static void applyDotEnv(Context context, File env) {
        // A missing .env is not an error. Any read or parse failure is swallowed, so variables
        // already passed to setenv stay set.
        if(!env.exists()) return;
        Properties props = new Properties();
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(env);
            props.load(fis);
            for(String prop : props.stringPropertyNames()) {
                setenv(prop, props.getProperty(prop));
            }
        } catch (Exception e) {
            // Ignore error
        } finally {
            if(fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    // Ignore error
                }
            }
        }
    }
    
    /**
     * Core Engine 실행
     * 
     * @param input	입력 데이터
     * @param inputType 입력 데이터 타입 (json, base64, file)
     * @param refCount 참조할 Context 개수
     * @param callback internal module에서 데이터 발생 시 처리할 callback
     * @throws KWJSException	exception handle
     */
    public static void run(String input, String inputType, int refCount, KWJSEventCallback callback) throws KWJSException {
        if(core == -1) throw new KWJSException("CoreEngine is not initialized.");
        nativeRun(core, input, inputType, refCount, callback);
    }
    
    /**
     * Core Engine 시작
     * 
     * @param context  Android context
     * @param config   Core engine 설정 JSON object
     * 
     * @exception IllegalArgumentException	context is null, config값 null
     *            Exception	setting 정보 에러, 잘못된 키값, 잘못된 값 , 잘못된 디렉토리
     */
    public static void init(Context context, JSONObject config) throws Exception {
        if (context == null || config == null) throw new IllegalArgumentException();
        
        KWJSSmartAIBCore.context = context;
        String dataDirPath = context.getFilesDir().getAbsolutePath();
        File env = new File(dataDirPath, ".env");
        // Order matters: .env first, then the storage dir, then every config key. Config keys are
        // applied last, so they override .env entries with the same name.
        applyDotEnv(context, env);
        
        File dir = new File(dataDirPath, "keystores");
        if(!dir.exists()) dir.mkdirs();
        // The default applies only when config lacks this key. Otherwise setAllConfigs sets the
        // same value again.
        setENV(config, "KWJS_LOCAL_STORAGE_DIR", dir.getAbsolutePath());
        
        setAllConfigs(config);
        // The config string is empty because every setting was already pushed through setenv.
        core = nativeInit("");
        
        // On failure the environment variables stay set, core stays -1 and initialized stays
        // false.
        if(core == -1) throw new KWJSException("core initialize failed");
        initialized = true;
    }

    /**
	 * Core Engine 종료
	 * 
	 * @throws KWJSException	exception handle
	 */
    public static void fini(boolean freeMemory) throws KWJSException{
        if(core == -1) throw new KWJSException("CoreEngine is not initialized.");
        nativeFini(core, freeMemory);
        // fini(false) stops work but keeps the handle, so run still works afterwards. Only
        // freeMemory resets core to -1.
        if(freeMemory) {
            core = -1;
            initialized = false;
        }
    }
    
    private static void setENV(JSONObject config, final String ENV_KEY, String defaultVal) throws JSONException {
        String value = null;
        if(!config.has(ENV_KEY)) {
            value = defaultVal;
        } else {
            value = config.getString(ENV_KEY);
        }
        setenv(ENV_KEY, value);
    }
    
    private static void setAllConfigs(JSONObject config) {
        Iterator<String> sKey = config.keys();
        while(sKey.hasNext()){
            String key = sKey.next();
            // Non-string values such as numbers and booleans are passed on as their text form.
            String value = config.optString(key, "");
            setenv(key, value);
        }
    }
    
    /**
     * jni version 함수, Core_Init-Engine을 시작한다.
     * 
     * @param config	설정 JSON object (JSON string으로 변환)
     * @return	long, Core 식별값 (실패 시 -1)
     */
    private static native long nativeInit(String config);
    private static native void nativeFini(long core, boolean freeMemory);

    /**
     * jni version 함수, Core_Run-Engine을 실행한다.
     * 
     * @param core  Core setting  
     * @param input  Core-Engine에서 분석할 작업 String
     * @param inputType  input형식("file" or "json" or "base64"가 입력된다.)
     * @param refCount
     */
    private static native void nativeRun(long core,
                                         String input,
                                         String inputType,
                                         int refCount,
                                         KWJSEventCallback callback) throws KWJSException;

    /**
     * jni version 함수, Core_SetENV-Engine의 환경 설정값을 저장한다.
     * 
     * @param key   환경변수명
     * @param value	환경변수 값
     */
    public static native void setenv(String key, String value);

    /**
     * jni version 함수, Core_version-Engine의 version 값을 전달
     */
    public static native String version();

    /**
     * jni version 함수, AES 암호
     * 
     * @param data AES로 암호화할 byte값 데이터
     * 
     * @return 암호화된 AES byte data
     */
    public static native byte[] AESWrap(byte[] data);

    /**
     * jni version 함수, 인증서/암호 검증
     * 
     * @param certType	인증서 타입
     * @param certPath	인증서 경로(pfx or pem ...)
     * @param certPassword	인증서 비밀번호
     * 
     * @return int 성공/실패
     */
    public static native int checkCertPassword(String certType, String certPath, byte[] certPassword);

    public static native String getCertificateInfo(String certPath);

    public static JSONObject getCertInfo(String certPath){

    	String cert_token = getCertificateInfo(certPath);
		// Fields arrive comma-separated and URL-encoded, which keeps commas inside a field from
		// splitting it. Fewer than six fields throws inside the try and returns null.
		String[] certData = cert_token.split(",");

		JSONObject jObject = new JSONObject();

		try {
			jObject.put("subjectDN",  URLDecoder.decode(certData[0], "utf-8"));
			jObject.put("issureDN",  URLDecoder.decode(certData[1], "utf-8"));
			jObject.put("notBefore",  URLDecoder.decode(certData[2], "utf-8"));
			jObject.put("notAfter",  URLDecoder.decode(certData[3], "utf-8"));
			jObject.put("serial",  URLDecoder.decode(certData[4], "utf-8"));
			jObject.put("policy",  URLDecoder.decode(certData[5], "utf-8"));
		} catch (Exception e) {
			e.printStackTrace();

			return null;

		}

        return jObject;
    }

    public static Context getApplicationContext() {
        return context;
    }
    
    /**
     * Frees the engine. Calling it before init only prints the exception.
     */
    public static void finish() {
        try {
            fini(true);
        } catch (KWJSException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the engine without freeing the handle. Errors are printed, not thrown.
     */
    public static void cancel() {
        try {
            fini(false);
        } catch (KWJSException e) {
            e.printStackTrace();
        }
    }

    public static String call(String fcode, String jsonString) {
        // The context is null until init has run.
        return KwjsNativePackages.call(getApplicationContext(), fcode, jsonString);
    }
}
