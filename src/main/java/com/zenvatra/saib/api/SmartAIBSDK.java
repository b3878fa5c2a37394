package com.zenvatra.saib.api;

import android.content.Context;

import com.zenvatra.saib.core.KWJSSmartAIBCore;
import com.zenvatra.saib.util.PkiUtil;
import com.zenvatra.saib.util.crypto.AIBCryptoType;
import com.zenvatra.saib.util.crypto.CustomBase64;

import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantLock;

/**
 * <p>
 * <b>스크래핑 SDK</b>
 * </p>
 * 
 * <p>
 * 스크래핑 작업을 빌드업하기 위한 스크래핑 작업의 기능의 집합
 * </p>
 * 
 */
@SuppressWarnings("deprecation")
public final class SmartAIBSDK {
	/**
	 * 스크래핑이 완료되었을 때 발생하는 이벤트 번호
	 * 
	 */
    public final static int AIB_EV_COMPLETE = 1;
    
    /**
     * 웹에서 발생하는 이벤트 발생시 제공되는 이벤트 번호
     * 
     */
    public final static int AIB_EV_INTER_ACTION = 7;
    
    /**
     * CAPTCHA 이벤트가 발생시 제공되는 이벤트 번호
     * 
     */
    public final static int AIB_EV_CAPTCHA = 2;
    
    /**
     * progress eventhandler 가 제공되는 이벤트 번호
     * 
     */
    public final static int AIB_EV_PROGRESS = 8;
    
    /**
     * SMS 인증 이벤트가 발생시 제공되는 이벤트 번호
     * 
     */
    public final static int AIB_EV_SMS = 3;
    
    /**
     * 이벤트 번호
     * 
     * @deprecated
     * 
     */
    @Deprecated
    public final static int AIB_EV_SHOW_INFO = 4;
    
    /**
     * 이벤트 번호, 더 이상 사용하지 않음
     * 
     * @deprecated
     * 
     */
    @Deprecated
    public final static int AIB_EV_HIDE_INFO = 5;
    
    /**
     * 이벤트 번호, 더 이상 사용하지 않음
     * 
     * @deprecated
     * 
     */
    @Deprecated
    public final static int AIB_EV_MULTI_INPUT_DIALOG = 6;
    
    /**
     * 이벤트 번호
     * 
     */
    public final static int AIB_EV_REQUEST_CERT_INFO = 100;
    
    /**
     * 도트 키상의 평문 타입
     * 
     */
    public final static int KW_PLAIN_TEXT = AIBCryptoType.KW_PLAIN_TEXT.getCryptoNo();
   
    /**
     * 도트 키상의 암호 타입 - SEED128
     * 
     */
    public final static int KW_SEED128 = AIBCryptoType.KW_SEED128.getCryptoNo();
    
    /**
     * 도트 키상의 암호 타입 NFILTER FIXED
     * 
     */
    public final static int KW_NFILTER_FIXED = AIBCryptoType.KW_NFILTER_FIXED.getCryptoNo();
    
    /**
     * 도트 키상의 암호 타입 NFILTER VARIABLE
     * 
     */
    public final static int KW_NFILTER_VARIABLE = AIBCryptoType.KW_NFILTER_VARIABLE.getCryptoNo();
    
    /**
     * 도트 키상의 암호 타입 MTRANSKEY CIPHER DATA
     * 
     */
    public final static int KW_MTRANSKEY_CIPHER_DATA = AIBCryptoType.KW_MTRANSKEY_CIPHER_DATA.getCryptoNo();
    
    /**
     * 도트 키상의 암호 타입 MTRANSKEY CIPHER DATA EX
     * 
     */
    public final static int KW_MTRANSKEY_CIPHER_DATA_EX = AIBCryptoType.KW_MTRANSKEY_CIPHER_DATA_EX.getCryptoNo();
    
    /**
     * 도트 키상의 암호 타입 MTRANSKEY CIPHER DATA EX PADDING
     * 
     */
    public final static int KW_MTRANSKEY_CIPHER_DATA_EX_PADDING = AIBCryptoType.KW_MTRANSKEY_CIPHER_DATA_EX_PADDING.getCryptoNo();
    
    /**
     * 도트 키상의 암호 타입 COMBINE
     * 
     */
    public final static int KW_COMBINE = AIBCryptoType.KW_COMBINE.getCryptoNo();
    
    /**
     * 도트 키상의 암호 타입 AES256BASE64 CBC PKCS7
     * 
     */
    public final static int KW_AES256BASE64_CBC_PKCS7 = AIBCryptoType.KW_AES256BASE64_CBC_PKCS7.getCryptoNo();
    
    /**
     * 도트 키상의 암호 타입 RSA
     * 
     */
    public final static int KW_RSA = AIBCryptoType.KW_RSA.getCryptoNo();
    
    /**
     * 도트 키상의 암호 타입 SEED128BASE64 FIXED
     * 
     */
    public final static int KW_SEED128BASE64_FIXED = AIBCryptoType.KW_SEED128BASE64_FIXED.getCryptoNo();
    
    /**
     * 도트 키상의 암호 타입 KISA_SEED128_ECB_BASE64_2019
     * 
     */
    public final static int KW_KISA_SEED128_ECB_BASE64_2019 = AIBCryptoType.KW_KISA_SEED128_ECB_BASE64_2019.getCryptoNo();
    
    /**
     * 도트 키상의 암호 타입 AES128BASE64_CBC_PKCS5PADDING
     * 
     */
    public final static int KW_AES128BASE64_CBC_PKCS5PADDING = AIBCryptoType.KW_AES128BASE64_CBC_PKCS5PADDING.getCryptoNo();
    
    /**
     * 도트 키상의 암호 타입 마스킹
     * 
     */
    public final static int KW_MASKING = AIBCryptoType.KW_MASKING.getCryptoNo();
    
    /**
     * 도트 키상의 암호 타입 치환
     * 
     */
    public final static int KW_REPLACE = AIBCryptoType.KW_REPLACE.getCryptoNo();
    
    /**
     * 도트 키상의 암호 타입 MASKR
     * 
     */
    public final static int KW_MASKR = AIBCryptoType.KW_MASKR.getCryptoNo();
    
    /**
     * 도트 키상의 암호 타입 MASKM
     * 
     */
    public final static int KW_MASKM = AIBCryptoType.KW_MASKM.getCryptoNo();
    
    /**
     * 도트 키상의 암호 타입 KWJS AES256 CBC PKCS5PADDING
     * 
     */
    public final static int KW_AES256BASE64_CBC_PKCS5PADDING = AIBCryptoType.KW_AES256BASE64_CBC_PKCS5PADDING.getCryptoNo();
    
    /**
     * 이벤트 번호
     * 
     */
    public final static int AIB_EV_TRASH = 444444;
    
    /**
     * JS Core Version
     * 
     */
    final public static String VERSION = KWJSSmartAIBCore.version();
    
    /**
     * 전역 컨텍스트
     * 
     */
    static private Context mContext;
    
    /**
     * 환경설정
     * 
     */
    static private SmartAIBSDKSettings mSettings;
    
    /**
     * task id ,  pid map
     * 
     */
    static Map<String, Integer> mTaskIdMap = new HashMap<String, Integer>();
    /** RSA 키 보관 맵 */
    private static Map<String,Key> rsaKeyMap = new HashMap<String,Key>();
    /** 커스톰 보안 키 보관 맵 */
    private static HashMap<String,byte[]> mTranskeyMap = new HashMap<String, byte[]>();
    /** 동기화 mutex */
    private static ReentrantLock mutex = new ReentrantLock();
    /** reference count */
    private static int refcnt = 0;
    /** 초기화 여부 */
    private static boolean initialized = false;
    
    /* Hide constructor */
    private SmartAIBSDK() {
        
    }
    /**
     * 
     * 다계좌 스크래핑
     * 
     * 
     * @param sg
     *            스크래핑 그룹을 생성하기 위한 스크래핑 작업 리스트
     * @param ev
     *            다계좌 스크래핑의 이벤트 핸들러
     * @throws AIBException
     *             다계좌 스크래핑중 발생하는 에러
     */
    public static void runMulti (List<AIBScrapping> sg, AIBMultiEvents ev) throws AIBException
    {
    	// Takes the timeout from the shared settings, which hold 300000 unless changed. The
    	// unboxing needs an Integer to be stored, so settings are built here if none exist yet.
    	if (mSettings == null) interInitialize();
    	int timeout = (Integer) getConfig(SmartAIBSDKSettings.TIMEOUT_MS);    	
    	runMulti (sg, ev, timeout);
    }
    
    /**
     * 
     * 다계좌 스크래핑
     * 
     * 
     * @param sg
     *            스크래핑 그룹을 생성하기 위한 스크래핑 작업 리스트
     * @param ev
     *            다계좌 스크래핑의 이벤트 핸들러
     * @param timeout_ms
     *            다계좌 스크래핑이 완료를 기다리는 시간 단위 밀리세컨
     * @throws AIBException
     *             다계좌 스크래핑중 발생하는 에러
     */
    public static void runMulti (List<AIBScrapping> sg, AIBMultiEvents ev, int timeout_ms) throws AIBException
    {
    	new AIBScrappingGroup (sg, ev, timeout_ms).run ();
    }
    
    /**
     * 
     * 단일계좌 스크래핑
     * 
     * 
     * @param srp
     *            스크래핑 작업
     * @throws AIBException
     *             단일계좌 스크래핑중 발생하는 에러
     */
    public static void run (AIBScrapping srp) throws AIBException
    {
    	srp.run ();
    }    

    static void setContext (Context context) throws AIBException
    {
    	// A null context is refused, and any context stored earlier is kept.
    	if (context != null) mContext = context;
    	else throw new AIBException ("Context is null");
    }

    static Context getContext ()
    {
    	return mContext;
    }
    
    public static void initialize (SmartAIBSDKSettings settings, Context context) throws AIBException
    {
    	// Null settings are rejected before any static state changes.
    	if (settings == null) throw new AIBException("[설정오류] SmartAIBSDKSettings 가 NULL입니다.");
    	mSettings = settings;
    	// mSettings is replaced before the context check. A null context therefore throws with the
    	// new settings already stored, and this call never sets initialized.
    	setContext (context);    	
    	initialized = true;
    }
    
    static void interInitialize () throws AIBException
    {
    	// The lazy path needs a context from an earlier setContext or initialize. When not yet
    	// initialized, it builds settings that read the keys from that context's manifest
    	// meta-data.
    	if (mContext == null) throw new AIBException("failed init - non context");
    	if (!initialized) initialize (new SmartAIBSDKSettings(mContext), mContext);
    }
    
    static public Object getConfig (String key)
    {
    	// Until settings exist, every key reads as null.
    	if (mSettings == null) return null;
    	return mSettings.get(key);
    }
    
    public static boolean addRefCount (int cno)
    {
    	try {
    		mutex.lock();
    		// Only the first reference, when the count is 0, initializes and starts the core with
    		// the whole config map as JSON.
    		if (refcnt == 0) {
    			interInitialize();
    			KWJSSmartAIBCore.init(mContext, SmartAIBSDKSettings.getAllConfig());
    		}
    		// The count grows only after init succeeds. A failed first call leaves it at 0, so the
    		// next call tries init again.
    		refcnt += cno;
    	}
    	catch (Exception e)
    	{ 
    		// Any failure, including init, is reported only as false, and the count stays
    		// unchanged.
    		e.printStackTrace (); 
    		return false; 
    	}
    	finally
    	{
    		// Unlocking in finally means a failing init never leaves the lock held.
    		mutex.unlock();
    	}
    	return true;
    }
    
    public static void releaseRefCount (int cno)
    {
    	// The decrement runs on a new thread, so this returns before the count changes. An
    	// addRefCount right after may still see the old count.
    	new Thread () {
    		public void run () {
    			try
    			{
    				mutex.lock();
    				refcnt -= cno;
    				// The core is finished only when the count lands exactly on 0. Releases must
    				// add up to the same totals that were added, or it never gets there.
    				if (refcnt == 0) KWJSSmartAIBCore.finish();
    			}    			
		    	finally
		    	{
		    		mutex.unlock();
		    	}    			
    		}
    	}.start ();
    }
    
    public static void cancel ()
    {
    	// Cancel runs on its own thread and returns at once, without waiting for the core to stop.
    	new Thread() {
    		public void run () {
    			KWJSSmartAIBCore.cancel();
    		}
    	}.start ();
    }
    
    /**
     * 공동인증서 비밀번호 유효성 검사
     * 
     * 
     * @param certPass
     *            인증서 비밀번호
     * @param npkiPath
     *            NPKI 경로
     * @return 비밀번호 유효성 신뢰성 확인이 완료된 경우 true, 유효하지 않거나 오류 발생시 그 외
     */
    public static boolean checkCertPassword (String certPass, String npkiPath)
    {
    	// The password is treated as plain text.
    	return checkCertPassword (certPass, npkiPath, KW_PLAIN_TEXT);
    }
    
    /**
     * 공동인증서 비밀번호 유효성 검사
     * 
     * 
     * @param certPass
     *            인증서 비밀번호
     * @param npkiPath
     *            NPKI 경로
     * @param type
     *            cert password 의 암호타입
     * @param data
     *            암호데이터 추가 (필요시)
     * @return 비밀번호 유효성 신뢰성 확인이 완료된 경우 true, 유효하지 않거나 오류 발생시 그 외
     */    
    public static boolean checkCertPassword (String certPass, String npkiPath, int type, byte[] ... data)
    {
    	try {
    		// Requires initialize first, directly or through addRefCount.
    		if (!initialized) throw new AIBException("SmartAIB is not initialized");
    		return PkiUtil.checkCertPassword (certPass, npkiPath, type, data);
    	}
    	catch (Exception e)
    	{
    		/* 초기화되지 않았거나 인증서 확인 중 오류가 발생한 경우 */
    		e.printStackTrace ();
    		// Not being initialized and any exception during the check both give false, the same
    		// as a rejected password.
    		return false;
    	}
    }
    
    /**
     * 인증서 정보 
     * 
     * 
     * @param path 
     *            인증서 파일 경로
     * @return 
     *            인증서 정보
     */
    public static AIBCertInfo CertInfo (String path)
    {
    	return PkiUtil.getCertInfo (path);
    }
    
    /**
     * 모든 인증서 정보 리스트
     * 
     * @return 모든 인증서 정보 리스트
     */
    public static ArrayList<AIBCertInfo> CertInfoList ()
    {
    	// Falls back to the default NPKI path when no settings exist yet.
    	String path = (mSettings != null) ? (String) getConfig (SmartAIBSDKSettings.NPKI_PATH) : SmartAIBSDKSettings.DEFAULT_NPKI_PATH;
    	return CertInfoList (path);
    }
    
    /**
     * 지정 경로내 인증서 정보 리스트
     * 
     * @param path 
     *            NPKI 경로
     * @return 지정 경로내 인증서 정보 리스트
     */
    public static ArrayList<AIBCertInfo> CertInfoList (String path)
    {
    	return (ArrayList<AIBCertInfo>) PkiUtil.getCertInfoList (path);
    }
    
    /** RSA 키 생성 */
    public static byte[] generateRSAKey (final String alias)
    {
    	// A null or empty alias returns null and stores nothing.
    	byte[] publicKey = null;
    	if (alias != null && alias.length() != 0) {
    		// do generate
    		try {
    			final KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
    			// 2048-bit modulus.
    			kpg.initialize(2048);				
    			final KeyPair kp = kpg.genKeyPair();
    			final Key pub = kp.getPublic();
    			final PrivateKey pri = kp.getPrivate();
    			// Only the private key is kept, keyed by alias. Reusing an alias replaces the
    			// earlier key.
    			rsaKeyMap.put(alias, pri);
    			// Returns the X.509 encoded public key.
    			publicKey = pub.getEncoded();
    		} catch (final NoSuchAlgorithmException e) {
    			// The checked exception becomes AIBError, which is unchecked since this method
    			// declares no throws.
    			throw new AIBError ("RSA 키 생성 중 오류가 발생하였습니다");    			
    		}
    	}
    	return publicKey;
    }
    
    /** RSA 키 리턴 */
    public static Key getRSAKey (String alias)
    {
    	// An unknown alias throws rather than returning null.
    	if (rsaKeyMap.containsKey(alias)) return rsaKeyMap.get(alias);
    	else throw new AIBError ("입력한 정보의 RSA 키 정보가 존재하지 않습니다.");
    }
    
    static HashMap<String, byte[]> getmTranskeyMap ()
    {
    	return mTranskeyMap;
    	
    }
    
    /** 트랜스키 넣기 */
    public static byte[] putMtransKeyToStore (String[] hint, int len)
    {   	   	
    	// A zero length or an empty hint list is rejected. A negative len passes this check and
    	// fails at the array allocation with NegativeArraySizeException.
    	if (hint == null || hint.length == 0 || len == 0) throw new AIBError ("잘못된 인자입니다.");    	    	
		final SecureRandom sr = new SecureRandom();
		final byte[] newKey = new byte[len];
		sr.nextBytes(newKey);
		// Every hint stores the same random bytes, each in its own copy, so changing one stored
		// array or the returned one leaves the others intact. A repeated or existing hint is
		// overwritten with the new key.
		for (String k : hint) {
			final byte[] key = Arrays.copyOf(newKey, len);
			mTranskeyMap.put(k, key);
		}
		return newKey;
    }

    /** 키 래핑 (Base64 결과 리턴) */
    public static String AESKeywrap (byte[] key) throws AIBException
    {
    	final byte[] wrapped = KWJSSmartAIBCore.AESWrap(key);
    	// A null wrap result becomes an exception instead of being encoded.
    	if (wrapped == null) throw new AIBException ("키 래핑에 실패했습니다.");
    	return CustomBase64.encodeToString(wrapped, 2);
    }

    /** 키스플릿 */
    public static String splitKey (final Context context, final String key, final AIBEvents ev) throws AIBException
    {
    	// init check
    	if (context == null) return "ERROR: context null";
    	// Input problems come back as "ERROR:" strings, not exceptions. null means the task was
    	// run.
    	if (key == null || key.length() == 0) return "ERROR: key wrong";
    	if (ev == null ) return "ERROR: events null";
    	
    	// split key
    	AIBScrapping srp = new AIBScrapping(context, ev);
    	// Split and merge share FCODE KEYSPLIT; MODULE 1 selects split and 2 selects merge.
    	srp.put("FCODE", "KEYSPLIT");
    	srp.put("MODULE", "1");
    	srp.put("KEY", key);
    	SmartAIBSDK.run(srp);
    	
    	return null;
    }
    
    /** 키 머지 */
    public static String mergeKey (final Context context, final String key1, final String key2, final AIBEvents ev) throws AIBException
    {
    	// init check
    	if (context == null) return "ERROR: context null";
    	if (key1 == null || key1.length() == 0) return "ERROR: first key length 0";
    	if (key2 == null || key2.length() == 0) return "ERROR: second key length 0";
    	if (ev == null ) return "ERROR: listener null";

    	// merge
    	AIBScrapping srp = new AIBScrapping(context, ev);
    	// MODULE 2 selects merge under the same FCODE as split.
    	srp.put("FCODE", "KEYSPLIT");
    	srp.put("MODULE", "2");
    	
    	srp.put("FIRST", key1);
    	srp.put("SECOND", key2);
    	
    	SmartAIBSDK.run(srp);
    	
    	return null;
    }
    
    static void removeTaskId (String taskid)
    {
    	mTaskIdMap.remove (taskid);
    }
    
    static String setTaskIdByPid (int pid)
    {
    	// Every call makes a new random id, so one pid can end up with several ids.
    	String taskId = UUID.randomUUID().toString();
    	mTaskIdMap.put(taskId, pid);
    	return taskId; 
    }
    
    static void changeTaskIdData (String old, int pid)
    {
    	// Only an id that is non-empty and already mapped gets updated. Unknown ids are ignored,
    	// not added.
    	if ((old != null && !old.equals("")) && mTaskIdMap.containsKey(old)) mTaskIdMap.put(old, pid);
    }

    static void changeTaskId (String oldtaskid, String newtaskid, int pid)
    {
    	// The new id is stored even when the old one was never mapped.
    	if (mTaskIdMap.containsKey(oldtaskid)) removeTaskId(oldtaskid);
    	mTaskIdMap.put(newtaskid, pid);
    }
    
    static int getPidByTaskId (String taskid)
    {
    	// -1 means the id is unknown.
    	return (mTaskIdMap.containsKey(taskid)) ? mTaskIdMap.get(taskid) : -1;
    }
}
