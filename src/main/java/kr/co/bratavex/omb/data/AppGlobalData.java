/*
 * Keeps mutable state shared across screens in one lazily created instance with public fields. It
 * holds scraping certificates keyed by bank code and flags for first load, OCR, video call and
 * pending push login. initCookie resets login and session state in AppConfig and LoginResponse,
 * then empties the scraping collections. RemovePrevScrapingCertData drops the entry for the bank
 * code held in mTempScrapingData. A static decoder XORs characters with two alternating keys.
 */
package kr.co.bratavex.omb.data;

import com.ai.ui.AppLog;
import com.ai.ui.KeypadIntentFactory;
import com.ai.ui.UrlEncoder;

import java.util.ArrayList;
import java.util.HashMap;

import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.api.retrofit.response.ResCommon;
import kr.co.bratavex.omb.data.selfcert.LoginResponse;

public class AppGlobalData {

	private static AppGlobalData instance = null;

	// 스크래핑을 위한 인증서
	public String mAppScrapingCertDN = "";
	public String mAppScrapingCertPath = "";
	public String mAppScrapingCertPwd = "";
	public String mAppScrapingBankCode = "";
	public byte[] mAppScrapingMTransKey = null;
	/**
	 * Maps a bank code to its certificate data. mScrapingMap lists bank codes separately, so the
	 * map and the list are updated together.
	 */
	public HashMap<String, AppMultiScrapingData> mAppMultiScrapingMap = new HashMap();
	public ArrayList<String> mScrapingMap = new ArrayList<>();
	public AppMultiScrapingData mTempAppMultiScrapingMap = new AppMultiScrapingData();
	public HashMap<String, AppMultiScrapingData> mHashMapMultiScrapingMap_Second = new HashMap();
	public AppMultiScrapingData mJsonScrapingData = null;
	public AppMultiScrapingData mTempScrapingData = new AppMultiScrapingData(); //스크래핑 비밀번호 오류 대응

	public boolean mScrapingLast = false;

	public boolean mIsFirstLoad = true;
	public boolean mOCRResult = false;      //OCR 확인 팝업 결과

	public boolean mVideoCallConnected = false;     //화상 상담 세션 connected

	public boolean mNeedLogin = false; // 푸시 단말 인증 처리 필요 상태 유무 체크용

	public String TEST_PUSH_CUID = ""; // 전달받은 푸시의 cuid
	public String TEST_PUSH_NAME = ""; // 전달받은 푸시의 name

	public boolean mIsPushRecvNeedLogin = false; // 푸시 수신 후 로그인을 대기하고 있는 상태 유무

	private AppGlobalData() {
	}

	public static AppGlobalData getInstance() {
		if (instance == null) {
			instance = new AppGlobalData();
		}
		return instance;
	}

	/**
	 * Clears the URL encoder state and login/session flags before the login response, and finally
	 * empties the scraping collections.
	 */
	public void initCookie() {
		UrlEncoder.reset();
		AppConfig.setLoginState(false);
		AppConfig.clearSession();
		AppConfig.setSessionActive(false);

		LoginResponse.getInstance().clearLoginResponse();

		mIsFirstLoad = true;
		// Empties the maps and the list and resets mTempAppMultiScrapingMap. It leaves
		// mJsonScrapingData, mTempScrapingData and the single-certificate fields untouched.
		initScraingCertData();
	}

	public void RemovePrevScrapingCertData() {
		try {
			// Removing a bank code that is absent does nothing in either collection.
			// ArrayList.remove(Object) drops only the first matching entry.
			getInstance().mAppMultiScrapingMap.remove(getInstance().mTempScrapingData.mAppScrapingBankCode);
			getInstance().mScrapingMap.remove(getInstance().mTempScrapingData.mAppScrapingBankCode);
		} catch (NullPointerException e) {
			AppLog.logWarning(KeypadIntentFactory.decodeString(""), ResCommon.decodeString(""));
		} catch (IllegalStateException e) {
			AppLog.logWarning(KeypadIntentFactory.decodeString(""), ResCommon.decodeString(""));
		}
	}

	public void initScraingCertData() {
		mAppMultiScrapingMap.clear();
		mScrapingMap.clear();

		// Resets the fields of this one object; it is not a collection.
		mTempAppMultiScrapingMap.clear();
		mHashMapMultiScrapingMap_Second.clear();
	}

	public void setMultiJsonCertification(String dn,
										  String certpath,
										  String certpwd,
										  byte[] mTranKey) {
		// Each call replaces the previous object. The bank code is left blank, and the given byte
		// array is stored by reference.
		mJsonScrapingData = new AppMultiScrapingData();
		mJsonScrapingData.mAppScrapingBankCode = "";
		mJsonScrapingData.mAppScrapingCertDN = dn;
		mJsonScrapingData.mAppScrapingCertPath = certpath;
		mJsonScrapingData.mAppScrapingCertPwd = certpwd;
		mJsonScrapingData.mAppScrapingMTransKey = mTranKey;
	}
	public void setMember(int member) {
		this.Member = member;
	}
	/**
	 * Stays 0 until setMember is called.
	 */
	private int Member;
	public int getMember() {
		return Member;
	}


	public AppMultiScrapingData getMultiJsonCertification() {
		return (mJsonScrapingData != null) ? mJsonScrapingData : null;
	}

	// Decodes a string XOR-encoded with two alternating keys
	public static String decodeString(Object encoded) {
		// The input must be a String: any other type throws ClassCastException, and null throws
		// NullPointerException.
		String s = (String) encoded;
		int length = s.length();
		char[] chars = new char[length];
		// Walks backward from the last character, XORing it with 0x52 and the one before with
		// 0x72, alternating. For a length of 3, index 2 and index 0 use 0x52 and index 1 uses
		// 0x72.
		int i = length - 1;
		while (i >= 0) {
			char c = s.charAt(i);
			int prev = i - 1;
			chars[i] = (char) (c ^ 0x52);
			if (prev < 0) {
				break;
			}
			i = prev - 1;
			chars[prev] = (char) (s.charAt(prev) ^ 0x72);
		}
		return new String(chars);
	}

    /** The same decoder as decodeString, under the name its callers use. */
    public static String xorDecode(Object value) {
        return decodeString(value);
    }
}
