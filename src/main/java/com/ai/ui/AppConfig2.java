/*
 * Holds the app's shared settings and cross-screen state as static fields with plain getters and
 * setters: request codes, timeouts, server paths and hosts, preference names, and values one
 * screen leaves for the next. Session time takes two calls: markSessionStart stores the start
 * instant, and getRemainingSessionMillis measures against timeoutSeconds. Cookies flow from the
 * WebView's cookie manager through loadCookies into cookieStore under a single key, where
 * sendPendingLogs traces them and clearCookies empties them. Several methods only forward to the
 * app's settings class or its Application, so that state lives there and not here.
 */
package com.ai.ui;

import com.ai.obf.SignHost;

import android.os.Environment;
import android.webkit.CookieManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.bratavex.omb.api.retrofit.EmptyLoanMnuData;

/**
 * 앱 전체 공통 설정 및 전역 상태 관리
 */
public class AppConfig2 {

    // ========================================
    // request codes
    // ========================================
    public static final int requestCodeU = 2001;
    public static final int requestCodeZb = 2002;
    public static final int requestCodeLa = 2003;
    public static final int requestCodeU2 = 2010;
    public static final int requestCodeSc = 2011;
    public static final int requestCodeIa = 2013;
    public static final int requestCodeHd = 2014;
    public static final int requestCodeA = 2004;

    public static final boolean flagRd = true;
    public static final int timeoutDefault = 60;
    public static final int timeoutI = 70;
    /** 세션 타임아웃 (초) */
    private static int timeoutSeconds = 600;
    public static final int timeoutOa = 70;
    public static final int timeoutYa = 70;

    public static final int pageSize = 20;

    /**
     * Built once when the class loads, from the external storage root plus a decoded suffix; being
     * final, it never follows later changes.
     */
    public static final String storageDirectory = Environment.getExternalStorageDirectory() + EmptyLoanMnuData.decodeString("");

    public static final String emptyDc = "";
    public static String valueR;
    public static final String emptyHa = "";
    public static final String emptyHc = "";
    public static final String emptyNC = "";
    private static boolean pushEnabled = false;
    private static boolean debugMode = false;

    private static String sessionKey = null;
    /**
     * Changed only through setRetryCount; nothing in this class counts retries on its own.
     */
    private static int retryCount = 0;
    public static final String eventLogUrlPlain = "https://mdds.sampleapp.example:6443/nlog/log/event";
    /**
     * Maps one fixed decoded key to the cookie pieces last read by loadCookies. storeCookieList
     * replaces that list and clearCookies empties the map. loadCookies returns this same map
     * object, so callers see the live store and can change it.
     */
    private static Map<String, List<String>> cookieStore = new HashMap<>();
    /**
     * Epoch milliseconds of the last recordTimestamp call; 0 means no call yet.
     */
    private static double lastEventTime = 0;
    public static final String emptyUa = "";
    public static boolean flagXa = false;
    /** The fake-app finder's site and licence key (none here), whether it runs and whether it loops remotely. */
    public static final String siteId = "";
    public static final String licenseKey = "";
    public static boolean fakeFinderActive = false;
    public static boolean remoteLoopMode = false;
    private static boolean enabled = true;
    public static final String emptyO = "";
    public static String valueRC = "";
    /**
     * Evaluated once at class load from valueRC's initial value, so assigning valueRC later does
     * not change valueO.
     */
    public static String valueO = valueRC + PreferenceKeys.decodeString("");
    public static final String emptySa = "";
    public static final String emptyTb = "";
    public static final String emptyV = "";
    public static final boolean flagWa = true;
    public static final String drawPermissionPrefName = "draw_permission_pref_popup_data";
    public static final String emptyRb = "";
    public static final String emptyS2 = "";
    private static boolean sessionLocked = false;
    public static final String emptyIa = "";
    public static final String emptyL = "";
    public static final String emptySa2 = "";
    public static final String imgPermissionPrefName = "img_permission_pref_popup_data";
    public static final String myPagePrefName = "mypage_pref";
    public static final String emptyAb = "";
    public static boolean flagJ = false;
    public static final String emptyIA = "";
    public static final String emptyJa = "";
    public static final String emptyH = "";

    // ========================================
    // API 엔드포인트 경로
    // ========================================
    public static final String serviceCheckPath = "/file/serviceCheck.txt";
    public static final String authCheckPath = "/appiron-inspect/authCheck.call";
    /** 스마트 로그인 URL */
    public static final String smartLoginPath = "/pshgw/mobile/smart_login/auth";
    public static final String actPathPrefix = "/ib20/act/";
    public static final String errorPagePath = "/ib20/act/CMNERRAPP001_00AM";
    public static int retryMax = 10;
    public static final String emptyUa2 = "";

    public static final boolean flagOb = false;

    // ========================================
    // 기타 설정값
    // ========================================
    /** The server that the settings name (kr.co.bratavex.omb.config.AppConfig). */
    public static String baseUrl = kr.co.bratavex.omb.config.AppConfig.baseUrl;
    /**
     * Copies the settings class's image base URL when this class loads; a later change there is
     * not seen here.
     */
    public static String imageBaseUrl = kr.co.bratavex.omb.config.AppConfig.imageBaseUrl;


    public static boolean isSessionLocked() {
        return sessionLocked;
    }

    public static void setSessionLocked(boolean locked) {
        sessionLocked = locked;
    }

    /**
     * Sets lastEventTime to the current epoch milliseconds; the tag is not kept, so each call just
     * moves the timestamp forward.
     */
    public static void recordTimestamp(String tag) {
        if (lastEventTime == 0) {
            lastEventTime = System.currentTimeMillis();
        }
        System.currentTimeMillis();
        lastEventTime = System.currentTimeMillis();
    }

    public static void sendPendingLogs() {
        // Runs only when cookieStore has an entry. It reads the list under a decoded key, traces
        // each cookie piece wrapped in decoded text, then writes one closing trace line; an empty
        // list logs nothing.
        if (cookieStore.size() > 0) {
            List<String> cookieList = cookieStore.get(EmptyLoanMnuData.decodeString(""));
            if (cookieList.size() > 0) {
                for (String item : cookieList) {
                    AppLogger.logTrace(PreferenceKeys.decodeString("") + item + EmptyLoanMnuData.decodeString(""));
                }
                AppLogger.logTrace(PreferenceKeys.decodeString(""));
            }
        }
    }

    public static void setEnabled(boolean enabled) {
        AppConfig2.enabled = enabled;
    }

public static final int noneGc = -1;

    public static boolean flagI = false;
    public static String valueJa = "";


public static boolean flagQa = false;
    public static String valueDa = "";
    public static String schemeName = "sampleapp";

    public static final String hostAb = "https://md.sampleapp.example:7443";
    public static final String hostHa = "https://md.sampleapp.example:7443";
    public static final String hostXa = "https://md.sampleapp.example:5443";
    public static boolean loggedIn = false;
    /**
     * Reads the WebView cookie string for baseUrl, splits it on a decoded separator, logs each
     * piece and stores the pieces as the new list in cookieStore. A null or empty cookie skips all
     * of that, so the returned map still holds whatever was stored before, possibly nothing.
     */
    public static Map<String, List<String>> loadCookies() {
        String cookie = null;

        CookieManager cookieManager = CookieManager.getInstance();
        // Uses baseUrl's current value, so the lookup follows any reassignment of that field.
        cookie = cookieManager.getCookie(AppConfig2.baseUrl);

        if (cookie != null && cookie.isEmpty() == false) {

                        String[] items = cookie.split(EmptyLoanMnuData.decodeString(""));

            List<String> lines = new ArrayList<String>(items.length);
            for (String item : items) {
                lines.add(item);
                AppLogger.logDebug(PreferenceKeys.decodeString(""), EmptyLoanMnuData.decodeString("") + item + PreferenceKeys.decodeString(""));
            }
            AppConfig2.storeCookieList(lines);

        }

        return cookieStore;
    }

public static final int codeF = 1;
    public static final String hostD = "https://m.sampleapp.example";
    public static final boolean flagRa = false;
    /**
     * Epoch milliseconds set by markSessionStart; it stays 0 until then, which makes
     * getRemainingSessionMillis strongly negative.
     */
    private static long sessionStartMillis = 0;
    public static final String emptyJc = "";
    public static final boolean flagK = true;
    public static final String hostFa = "https://m.sampleapp.example:7443";
    public static final String hostGa = "https://m.sampleapp.example:7443";
    public static boolean flagE = false;
    public static final boolean flagR = true;
    public static final boolean flagBa = true;

public static boolean sessionFlagB = false;
    public static final String hostDa = "https://md.sampleapp.example:9443";
    public static final String emptyJ = "";

    public static void setSessionKey(String key) {
        AppConfig2.sessionKey = key;
    }

    public static final String userAgent = "Android SampleApp_2020m";
    public static final boolean flagV = true;
    public static final boolean flagG = true;
    public static boolean flagHC = false;
    public static final boolean flagX = true;
    public static final String emptyP = "";
    public static final String emptyFA = "";
    public static final String emptyLl = "";
    public static boolean flagGLower = false;

    public static void clearCookies() {
        cookieStore.clear();
    }

    public static final String emptyLB = "";
    public static final String emptyCa = "";

public static String valueNa = "";
    public static final boolean flagZ = false;

    /**
     * 세션 타임아웃 설정
     */
    public static void setTimeoutSeconds(int seconds) {
        // The value is seconds. getRemainingSessionMillis multiplies it by 1000 in int arithmetic,
        // so keep it at or below 2,147,483 or the product wraps.
        timeoutSeconds = seconds;
    }

    public static final String eventLogUrl = "https://mdds.sampleapp.example:6443/nlog/log/event?s=APP&";
    public static final String eventLogUrlApp = "https://mdds.sampleapp.example:6443/nlog/log/event?s=APP_MY&";
    public static final String hostZa = "https://m.sampleapp.example:7443";
    public static final boolean flagTa = true;

    public static boolean isPushEnabled() {
        return pushEnabled;
    }

public static String valueQc = "";
    public static final String emptyBC = "";
    public static final String hostTA = "https://m.sampleapp.example:7443";

    public static void setPushEnabled(boolean enabled) {
        pushEnabled = enabled;
    }

    public static final String homePath01 = "/ib20/act/SWBAPPHOM000_01AM";
    public static final String emptyLowerA = "";
    /**
     * Boxed Boolean, so it can hold null, and unboxing a null value throws; the same holds for the
     * other Boolean fields here.
     */
    public static Boolean boolFlagY = false;
    public static String valueYa;
    public static final String emptyBA = "";
    public static final String pushMsgBoxNoKey = "PUSH_MSG_BOX_NO";
    public static final String emptyPa = "";

    public static void setRetryCount(int count) {
        retryCount = count;
    }

    public static int getRetryCount() {
        return retryCount;
    }

    public static final String intentPushKey = "INTENT_PUSH";
    public static final String homePath00 = "/ib20/act/SWBAPPHOM000_00AM";
    public static final String emptyYc = "";

public static Boolean boolFlagGb = false;
    public static String valueMa = "";
    public static String valueIc;
    public static String valueNC;
    public static final String intentPushTypeKey = "INTENT_PUSH_TYPE";
    public static final String intentPushCategoryKey = "INTENT_PUSH_CATEGORY";
    public static String valueZ = "" + "";
    public static final String intentPushLinkKey = "INTENT_PUSH_LINK";

    public static String getSessionKey() {
        return sessionKey;
    }

    public static int getTimeoutSeconds() {
        return timeoutSeconds;
    }

    public static String valueKd = "";
    public static String valueP = "";
    /** The face print engine that the app starts, and the result code of its start. */
    public static FaceprintEngine AI = null;
    public static int AI_LIB;
    public static Boolean boolFlagF = false;

public static String valueKA = "";

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Whether an unexpected error of a signing step goes to the screen's error message (the certificate list's). */
    public static boolean shouldReportError() {
        return true;
    }

    public static String valueLA = "" + "";
    public static Boolean boolFlagTB = false;
    public static int indexVb = -1;
    public static String valueUb = "";

    public static void setLoggedIn(boolean state) {
        loggedIn = state;
    }

    public static String valueCa = "";
    public static String valueLa = "" + "";
    public static String valueZa = valueLa + EmptyLoanMnuData.decodeString("");
    public static String valueVa = "";
    public static String valueLowerM = "";
    public static String valueCb = "";
    public static String valueX = "";
    public static String valueDC = "";
    public static String valueEa = null;
    public static String valueWa = "";

    public static boolean isLoggedIn() {
        return loggedIn;
    }

public static Boolean boolFlagIB = true;
    public static String valueIC = "";

    /**
     * 남은 세션 시간 조회
     * @return 남은 시간 (밀리초). 음수이면 타임아웃 초과
     */
    public static long getRemainingSessionMillis() {
        // Allowed milliseconds minus the time elapsed since markSessionStart. With the default 600
        // s and a start 250,000 ms ago, this gives 600,000 − 250,000 = 350,000; a start 650,000 ms
        // ago gives −50,000.
        return timeoutSeconds * 1000 - (System.currentTimeMillis() - sessionStartMillis);
    }

    public static void markSessionStart() {
        sessionStartMillis = System.currentTimeMillis();
    }

    public static String valueKa = "" + "";

    public static boolean isEnabled() {
        return enabled;
    }

    public static void storeCookieList(List<String> cookieList) {
        // Each call writes under the same decoded key, so it replaces the previous cookie list
        // instead of adding to it.
        cookieStore.put(PreferenceKeys.decodeString(""), cookieList);
    }

    public static final String emptyT = "";
    public static String queryPinD = "" + "?isPin=Y";
    public static String queryNativeSB = "" + "?nativeCall=001";
    public static final String emptyOa = "";
    public static String managePath = "" + "/ib20/mnu/SWBAMNMAN000";
    public static final String emptyS = "" + "";
    public static final String emptyN = "" + "";
    public static final String emptyEa = "" + "";
    public static String valueHC;
    public static String utilityPath = "" + "/ib20/mnu/SWBUTLITR000";

    public static String valueUc = "" + "";
    public static String pathMb = "" + "MDSUTLACC000?nativeCall=002";
    public static String pathQC = "" + "/ib20/mnu/SWBINTTRN040?";

public static String pathW = "" + "/ib20/mnu/MDSUTLACC000";
    public static String pathGa = "" + "SWBUTLMBL040?nativeCall=3";
    public static String valueHA = "" + "";

    public static String valuePd = "" + "";

    /** The login-extension service's path; the app names it with a hidden string. */
    public static String restSuffix = "";
    /** The address that brought the user to the app (an install referrer); none is known here. */
    public static String referrerUrl = "";

    /** The MyData service mode, as the app's settings hold it. */
    public static boolean isMdsMode() {
        return kr.co.bratavex.omb.config.AppConfig.isMyData();
    }

    /** Logs out: the app's login session and this one's login flag. */
    public static void clearSession() {
        // Clears the local flag first, so isLoggedIn reports false even if the settings class's
        // call then throws.
        loggedIn = false;
        kr.co.bratavex.omb.config.AppConfig.clearSession();
    }

    public static void setSession(String key) {
        // Same as setSessionKey: the key is only stored, with no session start or login flag
        // change.
        setSessionKey(key);
    }

    public static void recordSuccess(String tag) {
        // Same as recordTimestamp; the tag is passed on but not kept.
        recordTimestamp(tag);
    }

    /** Whether the BankID login is offered; no setting turns it on here. */
    public static boolean isBankIdAvailable() {
        return false;
    }

    // ---- what the main screen keeps between its steps
    /** The web server's address: the server that the settings name. */
    public static String webHostUrl = baseUrl;
    /** The web page's address pieces, release and debug: the server that the settings name. */
    public static String urlPrefix = "";
    /**
     * releaseHost, debugHost, webHostUrl and BASE_URL copy baseUrl's value at class load, so
     * changing baseUrl later leaves them at the old address.
     */
    public static String releaseHost = baseUrl;
    public static String releasePath = "";
    public static String debugHost = baseUrl;
    public static String debugPath = "";
    public static String deepLinkUrl = "";
    public static String pendingMenuUrl = "";
    public static String nativeLinkUrl = "";
    public static String callPage = "";
    public static String smartLoginId = "";
    public static String loginAuthType = "";
    public static boolean introShown = false;
    public static boolean bannerLoading = false;
    /** Whether the app came back from the background: the Application's flag. */
    public static void setInBackground(boolean background) {
        // Hands the flag to the Application's single instance, which keeps the state; nothing is
        // stored here.
        kr.co.bratavex.omb.base.app.WBApplication.getInstance().resetFlag(background);
    }

    // ---- 메인 화면(나의 뱅킹, 마이데이터) 상태 ----
    /** 간편 로그인 안내 상태 */
    public static String smartLoginStatus = "";
    /** 마이데이터로 넘어갈 때 쓰는 인증 방식 이름, 서비스 전환 표시 */
    public static String pendingAuthTypeName = "";
    public static String serviceSwitchFlag = "";
    /** 나의 뱅킹 세션 준비 여부 */
    public static boolean sessionReady = false;
    /** 나의 뱅킹 금액 표시 여부 */
    private static boolean balanceVisible = false;
    /** ARS(다른 앱 위에 표시) 안내 동의 여부 */
    private static boolean arsAgreed = false;

    public static void setArsAgreed(boolean agreed) {
        arsAgreed = agreed;
    }

    public static void toggleBalanceVisibility() {
        // Flips the stored flag, so two calls restore the original value; it starts false.
        balanceVisible = !balanceVisible;
    }

    // ---- the certificate server's sign-in (AuthStateHolder)
    /** The login paths: the smart login's, and the hidden ones the app names with "". */
    public static final String loginPath = smartLoginPath;
    /**
     * isNewLoginMode reports the smart-login path while this stays empty. It must not be set to
     * null, because isNewLoginMode calls isEmpty on it.
     */
    public static String autoLoginPath = "";
    public static String selfCertPath = "";
    public static String loginDeviceCode = "";
    public static String locationCode = "";
    public static String gpsInfo = "";
    public static String lastLoginType = "";
    public static String loginStatus = "";
    public static boolean loginCompleted = false;
    public static String certIssueCode = "";
    public static String certExtraValue = "";

    /** The cookies that the certificate server's requests send (the WebView's, for the server). */
    public static Map<String, List<String>> getUserAgent() {
        // Despite its name, returns the cookie map from loadCookies, which is refreshed from the
        // WebView first.
        return loadCookies();
    }

    public static void setAuthStep(String step) {
        kr.co.bratavex.omb.config.AppConfig.setAuthStep(step);
    }

    /** The login goes to the smart login's path (the new login) unless the auto-login's path is set. */
    public static boolean isNewLoginMode() {
        return autoLoginPath.isEmpty();
    }

    // ---- the web bridge's session values (SignHost)
    public static final String BASE_URL = baseUrl;
    public static String devAutoLoginPath = "";
    public static String clientCode = "";
    public static String serviceCode = "";
    public static String platformCode = "";
    public static String pendingAction = "";
    public static String custNo = "";
    public static String custName = "";
    public static String autoLoginYn = "";
    public static String sessionToken = "";
    public static String returnUrl = "";
    public static String loginNextUrl = "";
    public static String airBridgeEvent = "";
    public static String status = "";
    public static boolean obkRefresh = false;
    public static int liveImageState = 0;
    /**
     * Unlike the string fields around it, this starts as null, so readers of
     * getPendingLoginParameter must handle null.
     */
    public static String pendingLoginParameter = null;

    /** The URL (the config's pending URL) and the login parameter that a login waits to hand on. */
    public static String getPendingUrl() {
        // Reads and writes the settings class's public field directly, so this pair shares one
        // value with any code that uses that field.
        return kr.co.bratavex.omb.config.AppConfig.pendingUrl;
    }

    public static void setPendingUrl(String url) {
        kr.co.bratavex.omb.config.AppConfig.pendingUrl = url;
    }

    public static String getPendingLoginParameter() {
        return pendingLoginParameter;
    }

    public static void setPendingLoginParameter(String parameter) {
        pendingLoginParameter = parameter;
    }

    public static boolean isMyDataMode() {
        return kr.co.bratavex.omb.config.AppConfig.isMyDataMode();
    }

    /** The development server's paths are used only when the app is a debug build. */
    public static boolean isDevMode() {
        // True only in debug builds; the value is fixed at compile time through the generated
        // BuildConfig.
        return kr.co.bratavex.omb.BuildConfig.DEBUG;
    }

    public static long getTimerStatus() {
        // Delegates to the settings class; the logout countdown kept there is separate from this
        // class's timeoutSeconds and sessionStartMillis.
        return kr.co.bratavex.omb.config.AppConfig.getLogoutRemainTime();
    }

    public static void resetLogoutTimer() {
        kr.co.bratavex.omb.config.AppConfig.resetSessionTimer();
    }

    public static void setStatus(String value) {
        status = value;
    }

    public static void setLiveImageState(int state) {
        liveImageState = state;
    }

    // ---- 신분증·실시간 이미지 ----
    /** 신분증 OCR 요청 키, 결과 JSON, 결과 코드 */
    public static String requestId = "";
    public static String ocrInfoJson = "";
    public static String ocrResult = "";
    /** 실시간 이미지 전송에 싣는 주민번호, UID */
    public static String userRrn = "";
    public static String uid = "";

    public static boolean isMyDataUser() {
        return kr.co.bratavex.omb.config.AppConfig.isMyDataUser();
    }

    /** The service the next screen is in: MyData (true) or the bank (false). */
    public static void setFlag(boolean myData) {
        kr.co.bratavex.omb.config.AppConfig.setMyDataMode(myData);
    }
}
