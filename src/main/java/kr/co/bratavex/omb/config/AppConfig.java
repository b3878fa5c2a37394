package kr.co.bratavex.omb.config;

import android.text.TextUtils;

/**
 * The app's settings and the global state of a run: the server address, the login session and its
 * auto-logout time, the service mode (bank or MyData), and what the screens hand on to each other.
 *
 * The server address is a setting: the system property {@value #SERVER_SETTING} names the server a
 * run talks to (the start command and the tests point it at the server stand-in on this machine);
 * without it the address the app names (as com.ai.ui.AppConfig2.baseUrl does) is used.
 */
public class AppConfig {

    /** The system property that names the server. */
    public static final String SERVER_SETTING = "omb.server";
    private static final String NAMED_SERVER = "https://m.sampleapp.example";

    // ---- server addresses: all on the one server the setting names
    public static String baseUrl = serverAddress();
    public static final String BASE_URL = baseUrl;
    public static final String SERVER_URL = baseUrl;
    public static String serverUrl = baseUrl;
    public static final String DEFAULT_URL = baseUrl;
    public static String defaultUrl = baseUrl;
    public static final String IMAGE_BASE_URL = baseUrl;
    public static String imageBaseUrl = baseUrl;
    public static String imageServerUrl = baseUrl;
    public static String cardImgBaseUrl = baseUrl;
    public static String webPageUrl = baseUrl;
    /** Hidden paths: the app names them with hidden strings. */
    public static String webPrefix = "";
    public static String myDataWebPrefix = "";
    public static String servicePath = "";
    public static String mydataUrl = "";
    public static String guidePath = "";
    public static String residenceGuidePath = "";
    public static final String IMAGE_PATH = "";
    public static final String IMAGE_SAVE_PATH = "";
    public static String gaScreenPrefix = "";
    public static String mainPagePath = "";
    public static String remoteFakeFinderUrl = "";

    // ---- the app and the device
    public static String appVersion = "";
    public static String deviceId = "";
    public static String resultCode = "";
    public static String natIp = "";
    public static boolean finishAll = false;
    public static boolean appStarted = false;
    public static boolean rebootRequired = false;
    public static boolean dataUsed = false;

    // ---- checks at the start
    public static boolean fakeFinderChecked = false;
    public static boolean remoteFakeFinder = false;
    public static boolean quavifenPassed = false;
    public static boolean deviceCertPassed = false;
    public static boolean userCertPassed = false;
    public static boolean scrapingEnabled = false;

    // ---- the user and the login
    public static String userId = "";
    public static String userNo = "";
    public static String userName = "";
    public static String welBankCode = "";
    public static String loginKey = "";
    public static String autoLoginYn = "";
    public static String smartLoginType = "";
    public static boolean smartLoginPush = false;
    public static String motpFlag = "";
    public static String sessionCode = "";
    public static String startScreenCode = "";
    public static String certParam = "";
    public static String certParams = "";
    public static String resetPatternParam = "";
    public static boolean isLoggedIn = false;
    public static boolean isTimedOut = false;
    public static boolean autoLoggedOut = false;
    public static boolean loginCompleted = false;
    public static boolean pendingLogin = false;
    public static boolean forceLogout = false;
    public static boolean certReissueRequested = false;
    public static boolean fingerprintChanged = false;
    public static String loginEventName = "";
    public static String tempSession = "";
    public static String tempUserKey = "";
    public static String tempRequestKey = "";
    public static String lastServiceCode = "";
    public static boolean pendingLogoutFlag = false;
    public static boolean introPending = false;
    public static boolean showProgressOnResume = false;
    /** The PIN screen's result, and the text it signs. */
    public static String pinResult = "";
    public static String plainData = "";

    // ---- where to go after the login or from a push
    public static String pendingNextUrl = "";
    public static String pendingUrl = "";
    public static String pendingPage = "";
    public static String pendingPath = "";
    public static String pendingPrefix = "";
    public static String pendingExtra = "";
    public static String pendingMenuId = "";
    public static String nextMenuId = "";
    public static boolean linkPagePending = false;
    public static String pendingLink = "";
    public static String pushCommand = "";
    public static String pushContent = "";
    public static String pushImage = "";
    public static String pushScreenNo = "";
    public static String pushKey = "";
    public static String pushToken = "";
    public static String pushType = "";

    // ---- screens
    public static boolean EVENT_POPUP_SHOWN = false;
    public static boolean bannerShown = false;
    public static boolean myDataMainCreated = false;
    public static boolean myBankingDone = false;
    public static boolean openBankingListDone = false;
    public static String mileageMsgId = "";

    private static boolean sessionActive = false;
    private static boolean myData = false;
    private static boolean serviceSwitched = false;
    private static boolean autoLogout = false;
    private static boolean logoutPending = false;
    private static boolean autoLogin = false;
    private static boolean motp = false;
    private static boolean fromPush = false;
    private static boolean mainRunning = false;
    private static boolean appLaunched = false;
    private static boolean loginExtending = false;
    private static String loginResult = "";
    private static String registerStep = "";
    private static String authStep = "";
    private static String currentScreen = "";
    private static String checkResult = "";
    private static String savedValue = "";
    /** Session length in seconds, as the server's app config gives it. */
    private static int maxSessionTime = 600;
    private static long sessionStart = System.currentTimeMillis();

    private static String serverAddress() {
        String server = System.getProperty(SERVER_SETTING);
        return TextUtils.isEmpty(server) ? NAMED_SERVER : server;
    }

    public static void setSessionActive(boolean active) {
        sessionActive = active;
    }

    public static boolean isSessionActive() {
        return sessionActive;
    }

    public static void setLoginResult(String result) {
        loginResult = result == null ? "" : result;
        isLoggedIn = !loginResult.isEmpty();
    }

    public static void setLoginState(boolean loggedIn) {
        isLoggedIn = loggedIn;
    }

    public static boolean isLoggedIn() {
        return isLoggedIn;
    }

    public static boolean isLoginSessionSaved() {
        return isLoggedIn && !TextUtils.isEmpty(sessionCode);
    }

    public static String getLoginId() {
        return userId;
    }

    public static String getLoginType() {
        return loginResult;
    }

    public static String loginMethod() {
        return loginResult;
    }

    public static String getLaunchExtra() {
        return pendingExtra;
    }

    /** Logs out: the login, its session and what was waiting for it. */
    public static void clearSession() {
        setLoginResult("");
        sessionActive = false;
        userId = "";
        userNo = "";
        userName = "";
        sessionCode = "";
        tempSession = "";
        pendingNextUrl = "";
    }

    public static void resetCommonValues() {
        clearSession();
        autoLogout = false;
        logoutPending = false;
        serviceSwitched = false;
        lastServiceCode = "";
    }

    // ---- service mode: the bank or MyData
    public static void setMyDataMode(boolean on) {
        myData = on;
    }

    public static void setMyData(boolean on) {
        myData = on;
    }

    public static void setMyDataService(boolean on) {
        myData = on;
    }

    public static boolean isMyData() {
        return myData;
    }

    public static boolean isMyDataMode() {
        return myData;
    }

    public static boolean isMydata() {
        return myData;
    }

    public static boolean isMyDataUser() {
        return myData;
    }

    public static boolean isMyDataDevice() {
        return myData;
    }

    public static boolean isMyDataMenu() {
        return myData;
    }

    public static boolean isBankMode() {
        return !myData;
    }

    public static void setServiceSwitched(boolean switched) {
        serviceSwitched = switched;
    }

    public static boolean isServiceSwitched() {
        return serviceSwitched;
    }

    // ---- session time and auto-logout
    public static void setMaxSessionTime(int seconds) {
        maxSessionTime = seconds;
    }

    /** The session starts again from now. */
    public static void resetSession() {
        sessionStart = System.currentTimeMillis();
        isTimedOut = false;
    }


    public static void resetSessionTimer() {
        resetSession();
    }

    /** A session extension is under way. */
    public static void setLoginExtending(boolean extending) {
        loginExtending = extending;
    }

    /** Milliseconds left until the session times out. */
    public static long getLogoutRemainTime() {
        return sessionStart + maxSessionTime * 1000L - System.currentTimeMillis();
    }

    public static void setAutoLogout(boolean on) {
        autoLogout = on;
    }

    public static boolean isAutoLogout() {
        return autoLogout;
    }

    public static void setLogoutPending(boolean pending) {
        logoutPending = pending;
    }

    public static boolean needsRelogin() {
        return logoutPending;
    }

    public static void setAutoLogin(boolean on) {
        autoLogin = on;
    }

    public static boolean isAutoLogin() {
        return autoLogin;
    }

    public static boolean isSmartLogin() {
        return smartLoginPush || !TextUtils.isEmpty(smartLoginType);
    }

    public static void setPendingLogin(boolean pending) {
        pendingLogin = pending;
    }

    public static void setMotp(boolean on) {
        motp = on;
    }

    public static boolean isMotp() {
        return motp;
    }

    // ---- what the screens note
    public static void setFromPush(boolean push) {
        fromPush = push;
    }

    public static void setMainRunning(boolean running) {
        mainRunning = running;
    }

    public static void setAppLaunched(boolean launched) {
        appLaunched = launched;
    }


    public static void setRegisterStep(String step) {
        registerStep = step;
    }

    public static void setAuthStep(String step) {
        authStep = step;
    }

    public static void setCurrentScreen(String screen) {
        currentScreen = screen;
    }

    public static void setCheckResult(String result) {
        checkResult = result;
    }

    public static void save(String value) {
        savedValue = value;
    }

    public static void trace(String screen) {
        currentScreen = screen;
    }

    public static boolean isLegacyLoader() {
        return false;
    }
}
