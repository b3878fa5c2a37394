/*
 * Base activity that the app's screens extend, tying screen lifecycle to shared login, navigation
 * and security state. On create and on each resume it re-runs the FakeFinderManager app scan or
 * shows its stored list, then the device risk and USB-debugging checks, a pending progress dialog
 * and a pending auto-logout. Login is routed to a web login, to AuthSessionManager or to a pattern
 * screen, and post-login checks are chained into web screens. Results come back through
 * onActivityResult, first to a listener registered by the startActivityForResult overloads,
 * otherwise by request code. State is shared through static AppConfig fields, the LoginResponse
 * and AppConfigData singletons and one static logout timer, which finishActivityAll resets
 * together before closing every screen.
 */
package kr.co.bratavex.omb.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.ai.obf.LoadingDialog;
import com.ai.obf.LinkHelper;
import com.ai.obf.ServerRequester;
import com.ai.obf.ActivityStackManager;
import com.ai.obf.PatternAuthDialog;
import com.ai.obf.AuthSessionManager;
import com.ai.obf.ForceUpdateChecker;
import com.ai.obf.NetfennelHelper;
import com.ai.obf.AlertMessage;
import com.ai.obf.FakeFinderManager;
import com.ai.obf.FakeFinderListener;
import com.mcore.permission.util.ObjectUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.AppConfigRetrofit;
import kr.co.bratavex.omb.api.retrofit.HomePersonMsgDataList;
import kr.co.bratavex.omb.api.retrofit.LogoutRetrofit;
import kr.co.bratavex.omb.api.retrofit.service.LoginAPIService;
import kr.co.bratavex.omb.base.app.WBApplication;
import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.config.ErrorMessageKeys;
import kr.co.bratavex.omb.data.AppConfigData;
import kr.co.bratavex.omb.data.FakeFinderData;
import kr.co.bratavex.omb.data.selfcert.LoginIntegratedResponse;
import kr.co.bratavex.omb.data.selfcert.LoginResponse;
import kr.co.bratavex.omb.main.MainActivity;
import kr.co.bratavex.omb.main.MainViewModel;
import kr.co.bratavex.omb.main.mydata.MyDataMainActivity;
import kr.co.bratavex.omb.util.AppLogger;
import kr.co.bratavex.omb.util.DeviceUtil2;
import kr.co.bratavex.omb.view.dialog.AlertDialogHelper;
import kr.co.bratavex.omb.view.dialog.DialogClickListener;
import kr.co.bratavex.omb.view.dialog.FakeFinderDialog;
import kr.co.bratavex.omb.view.intro.IntroActivity;
import kr.co.bratavex.omb.view.login.pattern.PatternLoginActivity;
import kr.co.bratavex.omb.view.logout.AutoLogoutActivity;
import kr.co.bratavex.omb.view.pattern.PatternSignActivity;
import kr.co.bratavex.omb.view.selfcert.SelfCertViewModel;
import kr.co.bratavex.omb.view.web.WebActivity;
import kr.co.bratavex.omb.webkit.ActivityResultListener;

public abstract class BaseActivity extends AppCompatActivity implements FakeFinderListener {

    /**
     * When true, onActivityResult keeps the registered listener after it fires instead of dropping
     * it; set by the four-argument startActivityForResult and cleared by
     * clearOnActivityResultListener.
     */
    private boolean isRemainListener;
    /**
     * Set to this in onCreate and used afterwards for dialogs, package lookups and the casts in
     * nextPage, so it is null for any call made before onCreate.
     */
    public Context mContext;
    public String doNLoginCallback;
    public String nextUrl;
    public String failUrl;
    /**
     * Created lazily on the UI thread by showProgressDialog and reused for later calls; onDestroy
     * dismisses it.
     */
    protected LoadingDialog mProgressDialog;
    protected boolean isFromAutoLogout;
    /**
     * Static, so one timer and one task are shared by every screen: starting the timer from any
     * screen replaces the one another screen started, and cancelAutoLogoutTimer or
     * finishActivityAll stops it for all.
     */
    private static Timer logoutTimer;
    private static TimerTask timerTask;

    /**
     * One-shot receiver for the next activity result; when set, it takes the result instead of the
     * request-code switch in onActivityResult.
     */
    private ActivityResultListener onActivityResultListener = null;
    /**
     * Log tag taken from the runtime subclass, so each screen logs under its own class name.
     */
    public final String TAG = this.getClass().getSimpleName();
    /**
     * Window in milliseconds within which a second back press ends the app in finishBackPressed.
     */
    private final int DELAY_TIME = 2000;
    /**
     * Time of the last back press that showed the exit toast; 0 at start, so the first press
     * always falls outside the window.
     */
    private long backPressedTime = 0;
    /**
     * Compared with the serviceType argument in serviceChange: 2 selects MainActivity, any other
     * value selects MyDataMainActivity.
     */
    int WELBANK = 2;
    //마이데이터
    private int MYDATA = 1;
    /**
     * Required to be true for serviceChange to take the appironAuthCheck path; serviceChange
     * resets it to false on every call, and requestLogout clears it when no user is logged in.
     */
    boolean isServiceChangeLogut = false;
    /**
     * Filled by nextPage from intent extras or from the query of AppConfig.pendingNextUrl; reset
     * to blank at the start of every nextPage call.
     */
    public String nextPageGNB = "";
    public String nextPageTAB = "";
    /**
     * Service code recorded by requestAppconfig before its asynchronous request is sent, so it
     * holds the most recent code requested.
     */
    int serviceType = -1;
    /**
     * Current app-list dialog; hideFakeFinderPopup sets it to null so the next showFakeFinderPopup
     * builds a new one.
     */
    public FakeFinderDialog fakeFinderDialog = null;
    /**
     * Package that removeFakeApp checks for installation; a null value makes removeFakeApp return
     * without doing anything.
     */
    protected String ffPackageName = "";
    protected boolean isPayLogin;
    protected boolean isReqLoginFromWeb;
    public SelfCertViewModel scvm = new SelfCertViewModel();
    /**
     * Local copy of the scan result. onResume compares it with the manager's list so the same list
     * does not reopen the popup on every resume, and removeFakeApp edits it by index.
     */
    protected ArrayList<FakeFinderData> fakeFinderData = new ArrayList<>();
    /**
     * Bound to the main looper so its messages run on the UI thread; handed to AuthSessionManager
     * before startAuth and checkLogin so their results reach this screen.
     */
    public Handler selfCertHandler = new SelfCertHandler(this, Looper.getMainLooper());
    public Handler autoLoginType = new AutoLoginHandler(this, Looper.getMainLooper());


    /**
     * Runs the shared setup before a subclass builds its views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        // The manager is initialized here before onResume calls getCount, register or start on it.
        com.ai.obf.FakeFinderManager.getInstance().init(mContext);
        // Android 15 이상에서 edge-to-edge 호환성 적용
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            LinkHelper.applyEdgeToEdge(getWindow(),
                    findViewById(android.R.id.content), false);
        }

        // Shown when a dialog survives re-creation, for example after rotation, so the new
        // instance does not sit under a stale dialog bound to the old one.
        if (AlertDialogHelper.isDialogShowing()) {
            // 화면회전시 메시지 박스 삭제 및 초기화
            AlertDialogHelper.dismissDialog();
        }
    }

    /**
     * Checks run in a fixed order: fake-app scan or popup, listener registration, pending progress
     * dialog, device risk, unsafe environment, USB debugging, then auto-logout. A screen resumed
     * during an auto-logout therefore still shows its checks before AutoLogoutActivity is
     * launched.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // FF 완료 후 재개 시 FF 재시작
        if (WBApplication.getInstance().isFakeFinderPending()) {
            // The pending flag is cleared before the scan starts, so the scan restarts once and
            // not again on the next resume.
            WBApplication.getInstance().setFakeFinderPending(false);
            goToStartFF();
        } else if (FakeFinderManager.getInstance().getCount() > 0) {
            // ArrayList.equals compares the elements in order, so an unchanged list skips the
            // popup, while any added, removed or reordered entry reopens it with a fresh copy.
            if(fakeFinderData == null || !fakeFinderData.equals(FakeFinderManager.getInstance().getList())){
                fakeFinderData = new ArrayList<>(FakeFinderManager.getInstance().getList());
                showFakeFinderPopup(fakeFinderData);
            }
        }

        // Registered on every resume so scan results go to whichever screen is currently in front.
        FakeFinderManager.getInstance().register(this, this);

        // The flag is cleared before the dialog is shown, so a dialog requested by one screen is
        // shown by the next screen to resume, and only once.
        if (AppConfig.showProgressOnResume) {
            AppConfig.showProgressOnResume = false;
            showProgressDialog();
        }

        if (DeviceUtil2.isSecurityRisk()) {
            AlertDialogHelper.showConfirm(mContext, HomePersonMsgDataList.decodeString(""), new UpdateNoticeListener(this));
        }

        if (DeviceUtil2.isUnsafeEnvironment(this)) {
            AlertDialogHelper.showConfirm(mContext, ErrorMessageKeys.decodeString(""), new UnsafeEnvironmentListener(this));
        }

        // Skipped whenever AlertDialogHelper reports a dialog already open, for example one of the
        // two confirms just above, so this notice does not stack over them.
        if (DeviceUtil2.isUsbDebugEnabled(this) && !AlertDialogHelper.isDialogShowing()) {
            AlertDialogHelper.show(mContext, getString(R.string.enable_usb_debug), 2, new UsbDebugListener(this));
        }

        // The pending flag is cleared first. AutoLogoutActivity itself is excluded, so it does not
        // launch another copy of itself; SINGLE_TOP with CLEAR_TOP reuses an existing instance and
        // removes the screens above it.
        if (AppConfig.isAutoLogout()) {
            AppConfig.setLogoutPending(false);
            if (!(this instanceof AutoLogoutActivity)) {
                Intent intent = new Intent(mContext, AutoLogoutActivity.class);
                intent.putExtra("REQ_WHEN_TIMEOUT", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Both dialogs are closed before super.onDestroy so no dialog window outlives the activity it
     * was attached to.
     */
    @Override
    protected void onDestroy() {
        closeProgressDialog();
        hideFakeFinderPopup();
        super.onDestroy();
    }

    /**
     * The new intent is only logged; because setIntent is not called, getIntent keeps returning
     * the intent that first started the screen, which nextPage and serviceChange read.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AppLogger.info(TAG, new StringBuilder().insert(0, HomePersonMsgDataList.decodeString(""))
                .append(intent).append(ErrorMessageKeys.decodeString("")).toString());
    }

    /**
     * After the process has been re-created, the AppConfigData singleton can come back without its
     * config message; then the app restarts from the intro screen instead of running without
     * config.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // 앱 설정 정보가 없으면 인트로부터 다시 시작
        if (ObjectUtils.isEmpty(AppConfigData.getInstance().getMsg())) {
            startIntroActivity();
        }
    }

    /**
     * Only API level 26 exactly is skipped; calls on every other level, 27 included, reach the
     * framework.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Android 8.0(API 26)에서는 화면 방향을 설정하지 않음
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    /**
     * Two presses within DELAY_TIME end the app. Example: a press at 10000 ms shows the toast and
     * records 10000; a press at 11500 is within 12000, so the session is reset and every screen is
     * closed; a press at 12500 would show the toast again and restart the window.
     */
    public void finishBackPressed() {
        if (System.currentTimeMillis() > backPressedTime + DELAY_TIME) {
            backPressedTime = System.currentTimeMillis();
            showToast(getString(R.string.notice_back_pressed));
            return;
        }

        if (System.currentTimeMillis() <= backPressedTime + DELAY_TIME) {

            // 뒤로 두 번 누르면 앱 종료
            setIntent(null);
            // Session data and the auto-logout flag are reset before finishActivityAll tears the
            // screens down.
            AppConfig.resetSession();
            AppConfig.setAutoLogout(false);
            finishActivityAll();
        }
    }

    /**
     * Gives the same answer as isLogin.
     */
    public boolean isLoginNWelBankUser() {
        boolean isLoginUserCheck = false;

        if (isLogin()) {
            isLoginUserCheck = true;
        }
        return isLoginUserCheck;
    }

    /**
     * True only when a user is logged in and the auth type held by AuthSessionManager equals a
     * fixed constant.
     */
    public boolean isLoginMyDataUser() {
        String authType = AuthSessionManager.getInstance().getAuthType();
        return isLogin() && ("".equals(authType) || "".equals(authType));
    }

    /**
     * Static, so code without an activity can call it. True only when a login message with a body
     * exists and its result value equals a fixed value from ErrorMessageKeys; finishActivityAll
     * clears the message, after which this is false.
     */
    public static boolean isLogin() {
        return LoginResponse.getInstance().getMsg() != null &&
                LoginResponse.getInstance().getMsg().getBody() != null &&
                LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getResult()
                        .equals(ErrorMessageKeys.decodeString(""));
    }

    /**
     * A LiveData value that was never set reads as null and is treated as true (available).
     */
    public Boolean getAvailableCertBio() {
        return scvm.isAvailableCertBio.getValue() == null ? true : scvm.isAvailableCertBio.getValue();
    }

    public void setAvailableCertBio(Boolean isAvailableCertBio) {
        scvm.isAvailableCertBio.setValue(isAvailableCertBio);
    }

    /**
     * Same rule as getAvailableCertBio: an unset value counts as available.
     */
    public Boolean getAvailableFingerprint() {
        return scvm.isFingerprintAvailable.getValue() == null ? true : scvm.isFingerprintAvailable.getValue();
    }

    /**
     * Opens the main screen that matches the current service, with HOME selected for MyData and
     * MY_BANKING otherwise. CLEAR_TOP with SINGLE_TOP reuses a running main screen, and the
     * calling screen finishes.
     */
    public void startMainActivityFromAutoLogin() {
        AppLogger.verbose(ErrorMessageKeys.decodeString(""), HomePersonMsgDataList.decodeString(""));

       Class<?> fvc = AppConfig.isMyData()?MyDataMainActivity.class:MainActivity.class;

        Intent intent = new Intent(this, fvc);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("IS_FROM_AUTOLOGIN", true);

        if (AppConfig.isMyData()) {
            intent.putExtra("SELECT_GNB", MainViewModel.SELECT_GNB.HOME.value);
        } else {
            intent.putExtra("SELECT_GNB", MainViewModel.SELECT_GNB.MY_BANKING.value);
        }

        startActivity(intent);
        finish();
    }

    /**
     * Starts a scan through FakeFinderManager; the result arrives later through onResult on the
     * registered screen.
     */
    public void goToStartFF() {
        FakeFinderManager.getInstance().start();
    }

    /**
     * Remote variant of the scan, using the URL held in AppConfig.remoteFakeFinderUrl.
     */
    public void goToStartFFRemote() {
        FakeFinderManager.getInstance().startRemote(AppConfig.remoteFakeFinderUrl);
    }

    public void HideNetfennelDialog() {
        NetfennelHelper.hide();
    }

    /**
     * Public entry point to startLogin.
     */
    public void webLogin() {
        startLogin();
    }

    /**
     * Branches on AppConfig.loginMethod(). A method equal to the first constant opens the web
     * login page; a method that matches the second check while a certificate is available goes
     * through AuthSessionManager; anything else uses pattern login. The web and pattern routes
     * pass a different call-page value depending on whether the caller is MainActivity.
     */
    protected void startLogin() {
        AppLogger.debug(TAG, HomePersonMsgDataList.decodeString(""));
        boolean isMainActivity = (mContext instanceof MainActivity);

        if ("".equals(AppConfig.loginMethod())) {
            Intent intent = new Intent(this, WebActivity.class);
            String loginUrl = ErrorMessageKeys.decodeString("");
            intent.putExtra("PARAM_URL", DeviceUtil2.toWebUrl(loginUrl));
            if (isMainActivity) {
                intent.putExtra("INTENT_BANKID_CALLPAGE", HomePersonMsgDataList.decodeString(""));
            } else {
                intent.putExtra("INTENT_BANKID_CALLPAGE", "Web");
            }
            startActivity(intent);
        } else if ("".equals(AppConfig.loginMethod()) &&
                DeviceUtil2.isCertAvailable(this)) {
            // The handler is set before startAuth so that the auth results are delivered to
            // selfCertHandler.
            AuthSessionManager.getInstance().setHandler(selfCertHandler);
            AuthSessionManager.getInstance().startAuth(this);
        } else {
            if (isMainActivity) {
                // On MainActivity the pattern login is posted to the main looper, so it runs after
                // the current call returns instead of inside it.
                new Handler(Looper.getMainLooper()).post(new LoginPostRunnable(this));
            } else  {
                Intent intent = new Intent(BaseActivity.this, PatternLoginActivity.class);
                // Launched with request code 4113, which has no case in this class's
                // onActivityResult switch; unless a listener is registered, the result is left to
                // the subclass.
                intent.putExtra("PURPOSE", 16391);
                intent.putExtra("IS_LOGINTYPE", 1);
                intent.putExtra("INTENT_BANKID_CALLPAGE", "Web");
                startActivityForResult(intent, 4113);
            }
        }
    }

    /**
     * Post-login checks run in a fixed order: join, user certificate, phone number setting, then
     * CDD. The first check that matches opens its web step, clears pendingNextUrl and returns, so
     * only a login that passes every check reaches moveNextAfterLogin here. The web steps launched
     * with 4116 and 4129 continue the chain from onActivityResult.
     */
    public void processAfterLogin() {
        AppLogger.verbose(ErrorMessageKeys.decodeString(""), HomePersonMsgDataList.decodeString(""));
        AppLogger.debug(TAG, ErrorMessageKeys.decodeString(""));

        if (LoginResponse.getInstance().getMsg() != null && LoginResponse.getInstance().getMsg().getBody() != null) {
            LoginResponse.Msg.Body.ResDataPart resDataPart = LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART();
            if (resDataPart != null) {
                AppLogger.info(TAG, new StringBuilder().insert(0, HomePersonMsgDataList.decodeString(""))
                        .append(resDataPart.toJson()).toString());

                // For this check a dialog comes first, and the web page opens only from the dialog
                // button; its request code 4117 has no case in onActivityResult here.
                if ("".equalsIgnoreCase(resDataPart.getIbmtJoinYn())) {
                    resDataPart.getIbmtJoinUrl();
                    AlertDialogHelper.show(this, ErrorMessageKeys.decodeString(""),
                            (which, dialog) -> startWebActivity(4117, 16433), false);
                    // Cleared so that nextPage does not later jump to a deep link saved before the
                    // login, while the user is still on a post-login step.
                    AppConfig.pendingNextUrl = "";
                    return;
                }

                // Both certificate flags must match for the license-check web step to open.
                if ("".equalsIgnoreCase(resDataPart.getUserCertYn())
                        && "".equalsIgnoreCase(resDataPart.getUserCertAble())) {
                    startWebActivity(4116, 16386);
                    AppConfig.pendingNextUrl = "";
                    return;
                }

                // The phone number flag must match, together with one of the two comparisons on
                // the change-count flag.
                if ("".equalsIgnoreCase(resDataPart.getUserPnoSetYn())
                        && ("".equalsIgnoreCase(resDataPart.getUserPnoAltrPrsOverYn())
                        || "".equalsIgnoreCase(resDataPart.getUserPnoAltrPrsOverYn()))) {
                    startWebActivity(4116, 16434);
                    AppConfig.pendingNextUrl = "";
                    return;
                }

                // The CDD step uses request code 4129; when it returns RESULT_OK, onActivityResult
                // calls moveNextAfterLogin.
                if ("".equalsIgnoreCase(resDataPart.getCddCheckYn())) {
                    startWebActivity(4129, 16421);
                    AppConfig.pendingNextUrl = "";
                    return;
                }

                moveNextAfterLogin();
            }
        }
    }

    /**
     * Does nothing unless the AppConfigData message, body and result part are all present. MyData
     * opens AppConfig.mydataUrl; otherwise the hp cert menu id is joined with a formatted,
     * URL-encoded reset parameter and passed through toWebUrl. Every screen except MainActivity
     * finishes after the web screen is started.
     */
    public void moveToResetPattern() {
        if (AppConfigData.getInstance().getMsg() != null &&
                AppConfigData.getInstance().getMsg().getBody() != null &&
                AppConfigData.getInstance().getMsg().getBody().getRES_DATA_PART() != null) {
            try {
                AppConfigData.Msg.Body.ResDataPart.AppRequestInfo info = AppConfigData.getInstance().getAPP_REQUEST_INFO();
                // Stays blank when the config has no request info, so the URL is built from the
                // reset parameter alone.
                String hpMenuId = "";
                if (info != null) {
                    hpMenuId = info.getHp_cert_menuId();
                }
                String url = "";
                if (AppConfig.isMyData()) {
                    url = DeviceUtil2.toWebUrl(AppConfig.mydataUrl);
                } else {
                    // URLEncoder.encode throws UnsupportedEncodingException for a charset name it
                    // does not know; the catch below then only logs, and no web screen is opened.
                    String resetPatternType = String.format(HomePersonMsgDataList.decodeString(""),
                            URLEncoder.encode(AppConfig.resetPatternParam, ErrorMessageKeys.decodeString("")));

                    String menuId = new StringBuilder().insert(0, hpMenuId).append(resetPatternType).toString();
                    url = DeviceUtil2.toWebUrl(menuId);
                }

                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("PARAM_URL", url);
                startActivity(intent);

                if (!(this instanceof MainActivity)) {
                    finish();
                }
            } catch (UnsupportedEncodingException e) {
                AppLogger.error(HomePersonMsgDataList.decodeString(""));
            }
        }

    }

    /**
     * The purpose code selects where the URL comes from, mostly the login or config singletons
     * behind null checks, then toWebUrl. An unlisted purpose or missing data leaves the URL blank,
     * but WebActivity is still started with the purpose and the blank URL. The result returns to
     * onActivityResult under requestCode.
     */
    public void startWebActivity(int requestCode, int purpose) {
        String url = "";
        switch (purpose) {
            case 16385:
                AppConfigData.Msg msg = AppConfigData.getInstance().getMsg();

                // Every link in the chain down to the menu id is checked, so a partial config
                // message leaves the URL blank instead of throwing.
                if (msg != null &&
                        msg.getBody() != null &&
                        msg.getBody().getRES_DATA_PART() != null &&
                        msg.getBody().getRES_DATA_PART().getAPP_REQUEST_INFO() != null &&
                        msg.getBody().getRES_DATA_PART().getAPP_REQUEST_INFO().getApp_use_agree_menuId() != null) {

                    url = msg.getBody().getRES_DATA_PART().getAPP_REQUEST_INFO().getApp_use_agree_menuId();
                    url = DeviceUtil2.toWebUrl(url);
                }
                break;

            case 16386:
                if (LoginResponse.getInstance().getMsg() != null &&
                        LoginResponse.getInstance().getMsg().getBody() != null &&
                        LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART() != null) {
                    url = LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getLicenseCheckUrl();
                    url = DeviceUtil2.toWebUrl(url);
                }
                break;

            case 16400:
                if (AppConfigData.getInstance().getMsg() != null &&
                        AppConfigData.getInstance().getMsg().getBody() != null &&
                        AppConfigData.getInstance().getMsg().getBody().getRES_DATA_PART() != null) {
                    AppConfigData.Msg.Body.ResDataPart.AppRequestInfo info = AppConfigData.getInstance().getAPP_REQUEST_INFO();
                    // Missing request info gives a blank menu id, so the final URL is the
                    // formatted query alone.
                    String menuId = info != null ? info.getHp_cert_menuId() : "";
                    try {
                        // If encoding fails, the catch only logs and url stays blank, so only
                        // menuId is passed to toWebUrl below.
                        url = String.format(ErrorMessageKeys.decodeString(""),
                                URLEncoder.encode(HomePersonMsgDataList.decodeString(""), HomePersonMsgDataList.decodeString("")));
                    } catch (UnsupportedEncodingException e) {
                        AppLogger.debug(TAG, new StringBuilder().insert(0,
                                ErrorMessageKeys.decodeString("")).append(e.getMessage()).toString());
                    }
                    url = DeviceUtil2.toWebUrl(new StringBuilder().insert(0, menuId).append(url).toString());
                }
                break;

            case 16421:
                if (LoginResponse.getInstance().getMsg() != null &&
                        LoginResponse.getInstance().getMsg().getBody() != null &&
                        LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART() != null) {
                    url = LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getCddCheckUrl();
                    url = DeviceUtil2.toWebUrl(url);
                }
                break;

            case 16422:
                // This purpose takes AppConfig.webPageUrl as it is, without toWebUrl, unlike the
                // other cases.
                url = AppConfig.webPageUrl;
                break;

            case 16423:
                if (LoginResponse.getInstance().getMsg() != null &&
                        LoginResponse.getInstance().getMsg().getBody() != null &&
                        LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART() != null) {
                    url = LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getSmartLoginNextPage();
                    url = DeviceUtil2.toWebUrl(url);
                }
                break;

            case 16433:
                if (LoginResponse.getInstance().getMsg() != null &&
                        LoginResponse.getInstance().getMsg().getBody() != null &&
                        LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART() != null) {
                    url = LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getIbmtJoinUrl();
                    url = DeviceUtil2.toWebUrl(url);
                }
                break;

            case 16434:
                if (LoginResponse.getInstance().getMsg() != null &&
                        LoginResponse.getInstance().getMsg().getBody() != null &&
                        LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART() != null) {
                    url = LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getUserPnoAltrPrsOverYnMenuId();
                    url = DeviceUtil2.toWebUrl(url);
                }
                break;

            // This case also catches NullPointerException, so a config with no MDS info logs the
            // error and opens WebActivity with a blank URL.
            case 16435:
                try {
                    if (AppConfigData.getInstance().getMsg() != null &&
                            AppConfigData.getInstance().getMsg().getBody() != null &&
                            AppConfigData.getInstance().getMsg().getBody().getRES_DATA_PART() != null &&
                            AppConfigData.getInstance().getAppRequestMDSInfo() != null) {

                        url = DeviceUtil2.toWebUrl(AppConfigData.getInstance().getAppRequestMDSInfo().getNomember_home_menuId());
                    }
                    AppLogger.info(TAG, new StringBuilder().insert(0, HomePersonMsgDataList.decodeString("")).append(url).toString());

                } catch (NullPointerException e) {
                    AppLogger.error(new StringBuilder().insert(0,
                            ErrorMessageKeys.decodeString("")).append(e.getMessage()).toString());
                }
                break;
            default:
                break;
        }

        // Reached for every purpose, including unlisted ones.
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("PURPOSE", purpose);
        intent.putExtra("PARAM_URL", url);
        startActivityForResult(intent, requestCode);
    }

    /**
     * A null, empty or whitespace-only URL does nothing. Otherwise the web screen opens, and the
     * calling screen finishes unless it is one of the two main screens, which stay open beneath
     * the web screen.
     */
    protected void moveToWebByUrl(String url) {
        if (url != null && url.trim().length() > 0) {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("PARAM_URL", url);
            startActivity(intent);

            if (!(this instanceof MainActivity)  && !(this instanceof MyDataMainActivity)) {
                finish();
            }
        }
    }

    /**
     * Blank menu ids are ignored here; the rest go through toWebUrl and then the same rules as
     * moveToWebByUrl.
     */
    protected void moveToWebByMenuId(String menuId) {
        if (menuId != null && menuId.trim().length() > 0) {
            String url = DeviceUtil2.toWebUrl(menuId);
            moveToWebByUrl(url);
        }
    }

    /**
     * start Main Activity
     */
    public void startMainActivity() {
        // Both tab arguments are null, so a logged-in user on the non-MyData service lands on the
        // default My Banking tab, and the blank login data adds no INTENT_WEB_LOGIN extra.
        startMainActivity(null, null);
    }

    public void startMainActivity(MainViewModel.SELECT_GNB select) {
        startMainActivity(select, null);
    }

    public void startMainActivity(MainViewModel.SELECT_GNB select, MainViewModel.SELECT_MY_BANKING my_banking) {
        // A literal "" is passed as loginData, and TextUtils.isEmpty treats it as empty, so no
        // web-login extra is added.
        startMainActivity(select, my_banking, "");
    }

    /**
     * Method to execute Main Activity
     *
     * @param select     set to tab to open
     * @param my_banking my banking tab to open
     */
    public void startMainActivity(MainViewModel.SELECT_GNB select, MainViewModel.SELECT_MY_BANKING my_banking, boolean autoLogin) {
        // Sets the MyData service flag and the AuthSessionManager auth type from
        // AppConfig.isMyData(). A pending service switch then overrides that choice from the
        // prefix of lastServiceCode. The autoLogin argument is sent as IS_FROM_AUTOLOGOUT, and the
        // caller always finishes.
        Class<?> fvc = MainActivity.class;

        if (AppConfig.isMyData()) {
            fvc = MyDataMainActivity.class;
            AppConfig.setMyDataService(true);
            AuthSessionManager.getInstance().setAuthType("");
        } else {
            fvc = MainActivity.class;
            AppConfig.setMyDataService(false);
            AuthSessionManager.getInstance().setAuthType("");
        }

        // The switch check runs last, so when a switch is pending it decides the target over the
        // isMyData() choice above.
        if (AppConfig.isServiceSwitched()) {
            if (AppConfig.lastServiceCode.startsWith("")) {
                fvc = MyDataMainActivity.class;
                AppConfig.setMyDataService(true);
                AuthSessionManager.getInstance().setAuthType("");
            } else {
                fvc = MainActivity.class;
                AppConfig.setMyDataService(false);
                AuthSessionManager.getInstance().setAuthType("");
            }
        }

        Intent intent = new Intent(this, fvc);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("IS_FROM_AUTOLOGOUT", autoLogin);
        intent.putExtra("REQ_LOGIN", true);

        // With no tab given, a logged-in non-MyData user gets MY_BANKING with its default tab; in
        // every other case SELECT_GNB carries the given value, or null.
        if (select == null && isLoginNWelBankUser() && !AppConfig.isMyData()) {
            intent.putExtra("SELECT_GNB", MainViewModel.SELECT_GNB.MY_BANKING.value);
            intent.putExtra("SELECT_TAB", MainViewModel.SELECT_MY_BANKING.DEFAULT_TAB.value);
        } else {
            intent.putExtra("SELECT_GNB", select == null ? null : select.value);
        }

        startActivity(intent);
        finish();
    }


    /**
     * Picks the main screen from serviceType, then refreshes AppConfig.autoLoginYn from the
     * config. It either runs appironAuthCheck or restarts the chosen main screen as a new task,
     * which clears every other screen.
     */
    final void serviceChange(int serviceType){
        Class<?> fvc;

        //마이데이터 서비스 자동 로그인 여부에 따른 처리
        if (WELBANK == serviceType) {
            fvc = MainActivity.class;
            AppConfig.setMyDataService(false);
            AuthSessionManager.getInstance().setAuthType("");
        } else {
            fvc = MyDataMainActivity.class;
            AppConfig.setMyDataService(true);
            AuthSessionManager.getInstance().setAuthType("");
        }

        // autoLoginYn changes only when the config carries a non-empty value; otherwise the
        // previous value stays.
        if(null != AppConfigData.getInstance().getMsg() &&
                (!TextUtils.isEmpty(AppConfigData.getInstance().getMsg().getBody().getRES_DATA_PART().getAUTO_LOGIN_YN()))){
            AppConfig.autoLoginYn = AppConfigData.getInstance().getMsg().getBody().getRES_DATA_PART().getAUTO_LOGIN_YN();
        }

        // The appironAuthCheck path requires all four conditions, including isServiceChangeLogut;
        // if any of them fails, the chosen main screen is started directly.
        if("".equals(AppConfig.autoLoginYn)
                && "".equals(AuthSessionManager.getInstance().getAuthType())
                && !TextUtils.isEmpty(AppConfig.loginMethod()) &&isServiceChangeLogut){
            appironAuthCheck(this);
       }else {
            Intent intent = new Intent(this, fvc);
            intent.putExtra("REQ_LOGIN", true);
            // IS_MOTP is copied from the current intent so that the restarted main screen receives
            // it.
            if(getIntent().hasExtra("IS_MOTP")) {
                intent.putExtra("IS_MOTP", getIntent().getStringExtra("IS_MOTP"));
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        // Reset on both paths, so each service change needs the flag set again beforehand.
        isServiceChangeLogut = false;
    }

    /**
     * An existing main screen navigates in place and returns without starting anything; on
     * MainActivity a null tab becomes HOME. On MyDataMainActivity both MY_BANKING and null become
     * HOME, so a MY_BANKING request there lands on HOME. Any other caller starts the service's
     * main screen and finishes.
     */
    public void startMainActivity(MainViewModel.SELECT_GNB select, MainViewModel.SELECT_MY_BANKING my_banking, String loginData) {
        Class<?> fvc = AppConfig.isMyData()?MyDataMainActivity.class:MainActivity.class;

        Intent intent = new Intent(this, fvc);

        if (this instanceof MainActivity) {
            MainActivity activity = (MainActivity) this;

            select = select == null ? MainViewModel.SELECT_GNB.HOME : select;
            activity.navigate(select, my_banking != null ? my_banking.value : null);

            return;
        } else if (this instanceof MyDataMainActivity) {

            if (select == MainViewModel.SELECT_GNB.MY_BANKING) {
                select = MainViewModel.SELECT_GNB.HOME;
            }

            MyDataMainActivity myDataMainActivity = (MyDataMainActivity) this;

            select = select == null ? MainViewModel.SELECT_GNB.HOME : select;

            myDataMainActivity.navigateTo(select, my_banking != null ? my_banking.value : null, false);

            return;
        }


        // CLEAR_TOP with SINGLE_TOP delivers the intent to a running main screen instead of
        // stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!TextUtils.isEmpty(loginData))
            intent.putExtra("INTENT_WEB_LOGIN", loginData);

        if (select == null && isLogin() && !AppConfig.isMyData()) {
            intent.putExtra("SELECT_GNB", MainViewModel.SELECT_GNB.MY_BANKING.value);
            intent.putExtra("SELECT_TAB", MainViewModel.SELECT_MY_BANKING.DEFAULT_TAB.value);
        } else {
            intent.putExtra("SELECT_GNB", select != null ? select.value : null);
        }

        startActivity(intent);

        finish();
    }

    /**
     * MyData opens the total-menu id from the MDS config; a missing config gives a blank id passed
     * to toWebUrl. The other service opens baseUrl joined with servicePath, with CLEAR_TOP,
     * SINGLE_TOP and NEW_TASK.
     */
    public void showTotalMenu() {
        if (AppConfig.isMyData()) {
            String menuId = "";
            if (AppConfigData.getInstance().getMsg() != null &&
                    AppConfigData.getInstance().getMsg().getBody() != null &&
                    AppConfigData.getInstance().getMsg().getBody().getRES_DATA_PART() != null && AppConfigData.getInstance().getAppRequestMDSInfo() != null) {
                menuId = AppConfigData.getInstance().getAppRequestMDSInfo().getTotalMenu_menuid();
            }

            String totalMenuUrl = DeviceUtil2.toWebUrl(menuId);
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("PARAM_URL", totalMenuUrl);
            startActivity(intent);
        } else {
            String url = AppConfig.baseUrl + AppConfig.servicePath;
            Intent intent = new Intent(this, WebActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("PARAM_URL", url);
            startActivity(intent);
        }

    }

    /**
     * Acts only when the app's current front screen is a WebActivity showing the total menu; in
     * every other case it returns without doing anything.
     */
    protected void closeTotalMenu() {

        if (!(WBApplication.getInstance().getCurrentActivity() instanceof WebActivity)) {
            return;
        }

        WebActivity activity = (WebActivity) WBApplication.getInstance().getCurrentActivity();

        if (activity.isTotalMenu()) {
            activity.finish();
        }

    }

    /**
     * Cancels any running timer and task first, so only one countdown exists across all screens.
     * It then resets the session and runs LogoutTimerTask every 1000 ms from now, on
     * java.util.Timer's background thread rather than the UI thread.
     */
    public void startAutoLogoutTimer(int min) {

        if (logoutTimer != null) {
            logoutTimer.cancel();
            logoutTimer = null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        timerTask = new LogoutTimerTask(this, min);

        if(null == logoutTimer) {
            AppLogger.info(TAG, new StringBuilder().insert(0,
                    ErrorMessageKeys.decodeString("")).append(min).append(HomePersonMsgDataList.decodeString("")).toString());
            // The session is reset each time the countdown starts, so every call to start the
            // timer also restarts the session.
            AppConfig.resetSession();
            logoutTimer = new Timer();
            logoutTimer.schedule(timerTask, 0, 1000);
        }
    }


    /**
     * Safe to call when nothing is running; both references are set to null so that a later start
     * creates a new timer.
     */
    public void cancelAutoLogoutTimer() {
        AppLogger.debug(TAG, ErrorMessageKeys.decodeString(""));
        if (logoutTimer != null) {
            logoutTimer.cancel();
            logoutTimer = null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * start Intro Activity
     */
    public void startIntroActivity() {
        try {
            // Every screen is closed first; the intro screen is then started with NEW_TASK and
            // CLEAR_TASK so it becomes the only screen, and IS_MYDATA tells it which service was
            // active.
            finishActivityAll();
            kr.co.bratavex.omb.config.AppConfig.introPending = false;
            Intent intent = new Intent(this, IntroActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("IS_MYDATA", AppConfig.isMyData());
            startActivity(intent);
        } catch (NullPointerException e) {
            AppLogger.error(ErrorMessageKeys.decodeString(""));
        }
    }

    /**
     * Teardown order: stop the logout timer, clear the cache (a RuntimeException is only logged),
     * reset the static AppConfig session fields, close the activity stack, clear the scan list,
     * drop the login message and finish every screen in this task. Callers such as
     * moveAppDetailSettings and startIntroActivity rely on this full reset.
     */
    public void finishActivityAll() {
        AppLogger.error(ErrorMessageKeys.decodeString(""));

        cancelAutoLogoutTimer();

        try{
            if(getApplicationContext() != null){
                LinkHelper.clearCache(getApplicationContext());
            }

        }catch (RuntimeException e){
            AppLogger.error(HomePersonMsgDataList.decodeString(""));
        }

        AppConfig.introPending = false;
        AppConfig.pendingNextUrl = "";
        AppConfig.tempSession = "";
        AppConfig.tempUserKey = "";
        AppConfig.lastServiceCode = "";
        AppConfig.tempRequestKey = "";
        AppConfig.setServiceSwitched(false);
        AppConfig.setSessionActive(false);
        AppConfig.pendingLogoutFlag = false;

        // 종료 시 액티비티 스택 정리
        ActivityStackManager.getInstance().closeAll(this);

        FakeFinderManager.getInstance().clear();
        // With the message gone, isLogin() sees no message and returns false for every screen
        // afterwards.
        LoginResponse.getInstance().setMsg(null);
        ActivityCompat.finishAffinity(BaseActivity.this);
    }

    /**
     * 로그인 후 이동할 다음 화면 처리
     */
    public void nextPage() {
        nextPageGNB = "";
        nextPageTAB = "";

        try {
            if (getIntent().hasExtra("SELECT_GNB") && !TextUtils.isEmpty(getIntent().getStringExtra("SELECT_GNB"))) {
                nextPageGNB = getIntent().getStringExtra("SELECT_GNB");
                nextPageTAB = getIntent().getStringExtra("SELECT_TAB");

                if (AppConfig.isMyData()) {
                    ((MyDataMainActivity) mContext).navigateTo(MainViewModel.SELECT_GNB.fromValue(getIntent().getStringExtra("SELECT_GNB")), getIntent().getStringExtra("SELECT_TAB"), false);
                } else {
                    ((MainActivity) mContext).navigate(MainViewModel.SELECT_GNB.fromValue(getIntent().getStringExtra("SELECT_GNB")), getIntent().getStringExtra("SELECT_TAB"));
                }


            } else {
                // Query values are read and decoded one by one; a parameter that is absent leaves
                // its field empty or null, and then nothing is opened.
                Uri uri = Uri.parse(AppConfig.pendingNextUrl);
                String webUrl = DeviceUtil2.decodeParam(uri.getQueryParameter(HomePersonMsgDataList.decodeString("")));
                nextPageGNB = DeviceUtil2.decodeParam(uri.getQueryParameter(ErrorMessageKeys.decodeString("")));
                nextPageTAB = DeviceUtil2.decodeParam(uri.getQueryParameter(HomePersonMsgDataList.decodeString("")));

                if (webUrl != null && webUrl.trim().length() > 0) {
                    Intent intent = new Intent(this, WebActivity.class);
                    intent.putExtra("PARAM_URL", webUrl);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    if (!TextUtils.isEmpty(nextPageGNB)) {
                        if (AppConfig.isMyData()) {
                            ((MyDataMainActivity)mContext).navigateTo(MainViewModel.SELECT_GNB.fromValue(nextPageGNB), nextPageTAB, false);
                        } else {
                            ((MainActivity)mContext).navigate(MainViewModel.SELECT_GNB.fromValue(nextPageGNB), nextPageTAB);
                        }
                    }
                }
            }

            // Cleared only after a successful pass, so a deep link is used once.
            AppConfig.pendingNextUrl = "";
        } catch (NullPointerException e) {
            AppLogger.error(ErrorMessageKeys.decodeString(""));
        }
    }

    /**
     * Binds selfCertHandler before checkLoginRegister so the login check reports to this screen.
     */
    protected void checkUserCertAndLoginMethod() {
        AuthSessionManager.getInstance().setHandler(selfCertHandler);
        checkLoginRegister(this);
    }

    /**
     * isRemain=true keeps the listener for every later result until clearOnActivityResultListener
     * is called.
     */
    public void startActivityForResult(Intent intent, int requestCode, ActivityResultListener onActivityResultListener, boolean isRemain) {
        this.isRemainListener = isRemain;
        startActivityForResult(intent, requestCode, onActivityResultListener);
    }

    /**
     * Storing one listener replaces any earlier one, so only the most recent caller receives the
     * next result.
     */
    public void startActivityForResult(Intent intent, int requestCode, ActivityResultListener onActivityResultListener) {
        this.onActivityResultListener = onActivityResultListener;
        super.startActivityForResult(intent, requestCode);
    }

    /**
     * Drops the listener and the keep flag together so later results go back to the request-code
     * switch.
     */
    public void clearOnActivityResultListener() {
        isRemainListener = false;
        this.onActivityResultListener = null;
    }

    /**
     * A registered listener consumes the result, and the switch is skipped. Without one, 4129 and
     * 4116 continue the post-login chain from processAfterLogin, and 4209 rechecks the flagged
     * app.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (onActivityResultListener != null) {
            onActivityResultListener.handleResult(requestCode, resultCode, data);
            if (!isRemainListener)
                onActivityResultListener = null;
            return;
        }
        int purpose = 0;
        switch (requestCode) {
            // The CDD step returned; only RESULT_OK moves on, and any other result is logged and
            // stops the chain.
            case 4129: {
                if (resultCode == RESULT_OK) {
                    moveNextAfterLogin();
                } else {
                    AppLogger.info(TAG, HomePersonMsgDataList.decodeString(""));
                }
            }
            break;

            // On RESULT_OK, purpose 16404 leads to the CDD step when the CDD flag matches and to
            // moveNextAfterLogin otherwise; any other purpose opens pattern auth 16391. If the
            // result is not OK, the listed purposes still move on, and every other purpose stops.
            case 4116: {
                if (resultCode == RESULT_OK) {
                    AppLogger.info(TAG, HomePersonMsgDataList.decodeString(""));

                    if (data != null) {
                        purpose = data.getIntExtra("PURPOSE", 0);
                        if (purpose == 16404) {
                            if (LoginResponse.getInstance().getMsg() != null && LoginResponse.getInstance().getMsg().getBody() != null) {
                                LoginResponse.Msg.Body.ResDataPart login = LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART();
                                if ("".equals(login.getCddCheckYn())) {
                                    startWebActivity(4129, 16421);
                                } else {
                                    moveNextAfterLogin();
                                }
                            }
                        } else {
                            startPatternAuthActivity(16391);
                        }
                    }
                } else {
                    // purpose에 따른 처리
                    if (data != null) {
                        purpose = data.getIntExtra("PURPOSE", 0);
                        switch (purpose) {
                            case 16386:
                            case 16423:
                            case 16434:
                            case 16433:
                                moveNextAfterLogin();
                                break;
                            default:
                                break;
                        }
                    }
                    AppLogger.info(TAG, ErrorMessageKeys.decodeString(""));
                }
            }
            break;

            // When the screen started with 4209 returns, removeFakeApp checks whether
            // ffPackageName is still installed.
            case 4209:
                AppLogger.debug(ErrorMessageKeys.decodeString(""));

                removeFakeApp();

                break;

            default:
                break;
        }
    }


    /**
     * start PatternSignActivity
     *
     * @param purpose
     */
    public void startPatternAuthActivity(int purpose) {
        // Launched with request code 4113 and no listener, so the result falls to the subclass,
        // since this class's switch has no case for 4113.
        Intent intent = new Intent(this, PatternSignActivity.class);
        intent.putExtra("PURPOSE", purpose);
        startActivityForResult(intent, 4113);
    }


    /**
     * Does nothing once the screen is finishing. Creation and show run through runOnUiThread so
     * background threads can call this; the dialog cannot be cancelled by the user, and it is not
     * shown twice.
     */
    public void showProgressDialog() {
        AppLogger.info(ErrorMessageKeys.decodeString(""), HomePersonMsgDataList.decodeString(""));
        if(!isFinishing()) {
            runOnUiThread(() -> {
                if (mProgressDialog == null) {
                    mProgressDialog = new LoadingDialog(BaseActivity.this, R.style.LoadingDialog);
                    mProgressDialog.setCancelable(false);
                }
                if (!mProgressDialog.isShowing()) {
                    mProgressDialog.show();
                }
            });
        }

    }

    /**
     * Unlike showProgressDialog, this runs even while finishing, which lets onDestroy close the
     * dialog.
     */
    public void closeProgressDialog() {
        AppLogger.info(ErrorMessageKeys.decodeString(""), HomePersonMsgDataList.decodeString(""));

        runOnUiThread(() -> {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        });
    }


    public void showMessageDialog(String title, String message, int resId) {
        // Delegates with button type 0.
        showMessageDialog(title, message, 0, resId);
    }

    public void showMessageDialog(String title, String message, int buttonType, int resId) {
        // Wraps resId in PlainDialogListener for the click handling.
        AlertDialogHelper.show(this, title, message, buttonType, new PlainDialogListener(this, resId));
    }

    public void showMessageDialog(AlertMessage message) {
        AlertDialogHelper.show(this, message.title, message.message, message.dialogType.value, message.listener);
    }

    public void showMessageDialog(String title, String message, int buttonType, int resId, DialogClickListener listener) {
        // The caller's listener is wrapped together with resId, so clicks reach it through
        // ListenerDialogListener.
        AlertDialogHelper.show(this, title, message, buttonType, new ListenerDialogListener(this, listener, resId));
    }

    public void showMessageDialog(String title, String message, String extraMessage, int buttonType, int resId) {
        // Three-line variant: extraMessage is passed as the third text to AlertDialogHelper.
        AlertDialogHelper.show(this, title, message, extraMessage, buttonType, new ThreeLineDialogListener(this, resId));
    }

    /** A two-button message dialog whose buttons say positiveText and negativeText; either closes it. */
    public void showMessageDialog(String title, String message, String positiveText, String negativeText) {
        // The dialog is created with button type 2 and no listener, then both buttons are set
        // again; null texts become blank labels. If the helper returns null, the buttons are not
        // set.
        com.ai.ui.MessageDialog dialog = AlertDialogHelper.show(this, title, message, 2, null);
        if (dialog != null) {
            dialog.setConfirmButton(positiveText == null ? "" : positiveText, v -> dialog.dismiss());
            dialog.setCancelButton(negativeText == null ? "" : negativeText, v -> dialog.dismiss());
        }
    }

    /**
     * 간편인증 사용자 인증서 재발급 화면 이동
     */
    public void reissuanceCert() {

        // Only for a logged-in user outside MyData. An explicit request flag is used once and
        // always opens the web page. Otherwise the page opens only if bio cert is unavailable and
        // fingerprint is available. Example: bio false and fingerprint true sets bio to true and
        // opens the page; unset values read as true and do nothing.
        if (!AppConfig.isMyData() && isLogin()) {
            if (AppConfig.certReissueRequested) {
                AppConfig.certReissueRequested = false;
                reissuanceCertMoveWeb();
            } else {
                Boolean isAvailableCertBio = getAvailableCertBio();
                Boolean isAvailableFingerprint = getAvailableFingerprint();

                if (!isAvailableCertBio && isAvailableFingerprint) {
                    // postValue applies the change later on the main thread, so
                    // getAvailableCertBio right after this call can still return the old value.
                    scvm.isAvailableCertBio.postValue(true);
                    reissuanceCertMoveWeb();
                }
            }
        }
    }

    public void reissuanceCertMoveWeb() {
        // Skipped when the auth type equals a fixed constant. Otherwise a non-blank renewal path
        // from the login response is opened through moveToWebByUrl, which also finishes the screen
        // unless it is a main screen.
        if (!"".equals(AuthSessionManager.getInstance().getAuthType())) {
            try {
                if (LoginResponse.getInstance().getMsg() != null &&
                        LoginResponse.getInstance().getMsg().getBody() != null &&
                        LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART() != null) {
                    String menuIdPath = LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getBioCertRnwlUrl();

                    if (!TextUtils.isEmpty(menuIdPath) && menuIdPath.trim().length() > 0) {
                        String url = DeviceUtil2.toWebUrl(menuIdPath);
                        moveToWebByUrl(url);
                    }
                }
            } catch (NullPointerException e) {
                AppLogger.debug(ErrorMessageKeys.decodeString(""), HomePersonMsgDataList.decodeString(""));
            }
        }
    }

    /**
     * The customer number is sent only for a logged-in user, otherwise it is blank; callTypeValue
     * passes through toSafeValue before the request. A NullPointerException while reading the
     * login data is logged, and no request is sent.
     */
    public void dataStroyRequest(String callType, String callGruopId, String callTypeValue, String callTrgetItem) {

        try {
            String userId = !isLogin() ? "" : LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getCustNo();
            AppConfigRetrofit.getInstance().requestDataStory(this, callType, callGruopId, DeviceUtil2.toSafeValue(callTypeValue), userId, callTrgetItem);
        } catch (NullPointerException e) {
            AppLogger.debug(HomePersonMsgDataList.decodeString(""));
        }

    }

    /**
     * Builds the auto-login URL from baseUrl, the service prefix, a device parameter and a
     * formatted query of URL-encoded values (versionName is not encoded), then sends it
     * asynchronously to AutoLoginCallback. A null context does nothing at all; a blank clientId or
     * clientKey shows the failure dialog instead.
     */
    final void serviceChangeAutoLogin(Context context) {
        String param = "";
        String deviceParam;
        try {
            deviceParam = new StringBuilder().insert(0, ErrorMessageKeys.decodeString("")).append(URLEncoder.encode(DeviceUtil2.getDeviceUuid(context), HomePersonMsgDataList.decodeString(""))).toString();
        } catch (UnsupportedEncodingException e) {
            AppLogger.debug(ErrorMessageKeys.decodeString(""), HomePersonMsgDataList.decodeString(""));
            deviceParam = "";
        }

        String servicePrefix = AppConfig.webPrefix;
        // MyData requests use myDataWebPrefix instead of webPrefix.
        if(AppConfig.isMyData()) { servicePrefix = AppConfig.myDataWebPrefix; }

        String versionCode = AppConfig.appVersion;
        String installId = AppConfig.deviceId;
        String userNo = AppConfig.userName;
        String deviceUuid = ServerRequester.clientId;
        String password = ServerRequester.clientKey;
        String userAgent = ErrorMessageKeys.decodeString("");
        String versionName = context != null ? DeviceUtil2.getAppVersionName(context) : "";
        if (context != null) {
            // Both ServerRequester values must be non-empty, or no request is sent and the failure
            // confirm is shown.
            if (!TextUtils.isEmpty(deviceUuid) && !TextUtils.isEmpty(password)) {
                try {
                    param = String.format(HomePersonMsgDataList.decodeString(""),
                            URLEncoder.encode(userAgent, ErrorMessageKeys.decodeString("")),
                            URLEncoder.encode("", HomePersonMsgDataList.decodeString("")),
                            URLEncoder.encode(versionCode, ErrorMessageKeys.decodeString("")),
                            URLEncoder.encode(installId, HomePersonMsgDataList.decodeString("")),
                            URLEncoder.encode(userNo, ErrorMessageKeys.decodeString("")),
                            versionName,
                            URLEncoder.encode(deviceUuid, HomePersonMsgDataList.decodeString("")),
                            URLEncoder.encode(password, ErrorMessageKeys.decodeString("")),
                            URLEncoder.encode(DeviceUtil2.getDeviceUuid(context), HomePersonMsgDataList.decodeString(""))
                   );
                } catch (UnsupportedEncodingException e) {
                    // If encoding fails, param keeps its initial blank value and the request is
                    // still sent without the query.
                    AppLogger.error(ErrorMessageKeys.decodeString(""));
                }

                // 인증 값이 담긴 파라미터는 로그에 남기지 않음
                AppLogger.verbose(TAG, new StringBuilder().insert(0, HomePersonMsgDataList.decodeString(""))
                        .append(AppConfig.baseUrl).append(servicePrefix).toString());

                // enqueue returns at once; the result arrives later in AutoLoginCallback.
                LoginAPIService.getRetrofit()
                        .autoLogin(new StringBuilder().insert(0, AppConfig.baseUrl).append(servicePrefix)
                        .append(deviceParam).append(param).toString()).enqueue(new AutoLoginCallback(this, context));
                return;
            }
            AlertDialogHelper.showConfirm(context, context.getString(R.string.dialog_appiron_fail), new AutoLoginFailListener(this));
        }
    }

    /**
     * While the popup is showing, local scan results are ignored and only remote results replace
     * the list. The popup opens only when appPackageId equals a fixed constant and the list is
     * non-empty. A required update takes precedence, so then the update prompt is shown and the
     * popup is not.
     */
    @Override
    public void onResult(String appPackageId, ArrayList<FakeFinderData> searchedList, Boolean isRemote) {
        if (fakeFinderDialog != null && fakeFinderDialog.isShowing() && !isRemote) {
            return;
        }
        fakeFinderData = new ArrayList<>(searchedList);

        if ("".equals(appPackageId) && fakeFinderData.size() > 0 ) {
            if(ForceUpdateChecker.needsUpdate()){
                ForceUpdateChecker.getInstance().showUpdate();
            }else{
                showFakeFinderPopup(fakeFinderData);
            }
        }
    }

    /**
     * Failures of the scan are ignored; the current list and popup stay as they are.
     */
    @Override
    public void onFail() {
    }

    /**
     * Returns early when there is no package or no list. If ffPackageName is no longer installed,
     * its first entry is removed from the local list and the same index from the manager, which
     * assumes both lists are in the same order. The dialog is then updated, and an empty list
     * closes it and starts the remote scan.
     */
    public void removeFakeApp() {
        AppLogger.debug(HomePersonMsgDataList.decodeString(""));

        if (ffPackageName == null || fakeFinderData == null || fakeFinderData.size() == 0) {
            return;
        }

        getPackageManager();

        boolean isInstalled = getCheckAppInstalled(ffPackageName);

        if(!isInstalled) {
            int index = 0;

            for (index = 0; index < fakeFinderData.size();index++) {
                if (fakeFinderData.get(index).getAppPackageId().equals(ffPackageName)) {
                    fakeFinderData.remove(index);
                    FakeFinderManager.getInstance().removeAt(index);
                    break;
                }
            }

            fakeFinderDialog.updateData(fakeFinderData);

            if (fakeFinderData.isEmpty()) {
                hideFakeFinderPopup();

               goToStartFFRemote();

            }
        }
    }

    /**
     * Asks PackageManager for the package with GET_ACTIVITIES; NameNotFoundException means not
     * installed, so the method returns false.
     */
    public boolean getCheckAppInstalled(String packageName) {
        PackageManager packageManager = mContext.getPackageManager();

        boolean isExist = false;

        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);

            AppLogger.debug(ErrorMessageKeys.decodeString("") + packageName);
            isExist = true;
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.debug(HomePersonMsgDataList.decodeString(""));
            isExist = false;
        }

        return isExist;
    }

    public void showToast(String message) {
        //Toast는 UI 스레드에서 동작하도록 구성되어 있으므로 별도의 스레드에서 Toast를 실행시키기 위해서 runOndUIThread() 함수 사용
        runOnUiThread(new ToastRunnable(this, message));
    }

    /**
     * False when the dialog was never created, as well as when it exists but is hidden.
     */
    public boolean isProgressShowing() {
        if (mProgressDialog != null) {
            return mProgressDialog.isShowing();
        }
        return false;
    }

    /**
     * serviceType is stored before the request so that AppConfigCallback and later code see the
     * requested code; the config reply arrives asynchronously.
     */
    public void requestAppconfig(Context context, int serviceCode) {
        serviceType = serviceCode;
        AppConfigRetrofit.getInstance().getAppConfigData(new AppConfigCallback(this, context, serviceCode));
    }

    /**
     * 서비스 로그아웃 요청
     *
     * @param context
     */
    public void requestLogout(Context context, int serviceCode) {

        // A logged-in user goes through the logout API first, and its callback carries the service
        // code on. Otherwise the logout is skipped, isServiceChangeLogut is cleared so
        // serviceChange will not take the appironAuthCheck path, and the config is requested
        // directly.
        if (isLogin()) {
            LogoutRetrofit.getInstance().requestLogout(context, new LogoutCallback(this, context, serviceCode));
        } else {
            isServiceChangeLogut = false;
            requestAppconfig(context, serviceCode);
        }

        // Runs right after the request is queued, so the integrated login data is cleared before
        // the asynchronous logout completes.
        LoginIntegratedResponse.getInstance().clearLoginIntegerationResponse();
    }

    public void checkLoginRegister(Context method) {
        // The register step is set before checkLogin so the auth flow sees it.
        AppConfig.setRegisterStep(ErrorMessageKeys.decodeString(""));
        AuthSessionManager.getInstance().checkLogin(method);

    }


    public void showCustomToast(String message) {
        //Toast는 UI 스레드에서 동작하도록 구성되어 있으므로 별도의 스레드에서 Toast를 실행시키기 위해서 runOndUIThread() 함수 사용
        runOnUiThread(new CustomToastRunnable(this, message));
    }

    /**
     * The request runs on a new plain thread, so the work inside request is kept off the main
     * thread; AppironAuthCallback receives both this screen and the given context.
     */
    public void appironAuthCheck(Context context) {
        Thread thread = new Thread(() -> ServerRequester.getInstance().request(context, new AppironAuthCallback(this,context)));
        thread.start();

    }

    /**
     * A showing dialog only has its data replaced; otherwise a new dialog is built, given its
     * click listener and shown. The manager is told the popup is shown only when the dialog is
     * actually showing.
     */
    public void showFakeFinderPopup(ArrayList<FakeFinderData> appList) {
        AppLogger.info(ErrorMessageKeys.decodeString(""), HomePersonMsgDataList.decodeString(""));

        if (fakeFinderDialog != null && fakeFinderDialog.isShowing()) {
            fakeFinderDialog.updateData(appList);
        } else {
            fakeFinderDialog = new FakeFinderDialog(mContext);
            fakeFinderDialog.setData(appList);
            fakeFinderDialog.setListener(new FakeFinderClickListener(BaseActivity.this));
            fakeFinderDialog.show();
        }

        if (fakeFinderDialog.isShowing()) {
            FakeFinderManager.getInstance().show();
        }

    }

    /**
     * Counts the manager's list, which can differ from the local fakeFinderData copy between
     * scans.
     */
    public int getFakeDataSize() {
        return FakeFinderManager.getInstance().getCount();
    }

    /**
     * Only a showing dialog is dismissed and released; a hidden one is kept.
     */
    public void hideFakeFinderPopup() {
        if (fakeFinderDialog != null && fakeFinderDialog.isShowing()) {
            AppLogger.info(ErrorMessageKeys.decodeString(""),
                    HomePersonMsgDataList.decodeString(""));
            fakeFinderDialog.dismiss();
            fakeFinderDialog = null;
        }
    }


    /**
     * Shows an over-time message with a reset-pattern button. Choosing button 0 builds the same
     * URL as moveToResetPattern and opens it, and every screen except MainActivity then finishes.
     * Encoding errors and NullPointerException are logged, and no web screen opens.
     */
    public void moveToResetPatternWhenOvertimeAuthError() {
        String message = AppConfig.isMyData() ? getString(R.string.error_pattern_over_time_mydata) : getString(R.string.error_pattern_over_time);

        AlertDialogHelper.show(this, "", message, 0, (which, dialog) -> {
            if (which == 0 &&
                    AppConfigData.getInstance().getMsg() != null &&
                    AppConfigData.getInstance().getMsg().getBody() != null &&
                    AppConfigData.getInstance().getMsg().getBody().getRES_DATA_PART() != null) {
                try {
                    String hpMenuId = "";
                    AppConfigData.Msg.Body.ResDataPart.AppRequestInfo info = AppConfigData.getInstance().getAPP_REQUEST_INFO();

                    if (info != null) {
                        hpMenuId = info.getHp_cert_menuId();
                    }

                    String url = "";
                    if (AppConfig.isMyData()) {
                        url = DeviceUtil2.toWebUrl(AppConfig.mydataUrl);
                    } else {
                        String resetPatternType = String.format(ErrorMessageKeys.decodeString(""), URLEncoder.encode(AppConfig.resetPatternParam, HomePersonMsgDataList.decodeString("")));

                        String menuId = new StringBuilder().insert(0, hpMenuId).append(resetPatternType).toString();
                        url = DeviceUtil2.toWebUrl(menuId);
                    }

                    Intent intent = new Intent(BaseActivity.this, WebActivity.class);
                    intent.putExtra("PARAM_URL", url);
                    startActivity(intent);
                    if (!(this instanceof MainActivity)) {
                        finish();
                    }
                } catch (UnsupportedEncodingException e) {
                    AppLogger.error(ErrorMessageKeys.decodeString(""));
                } catch (NullPointerException e) {
                    AppLogger.error(HomePersonMsgDataList.decodeString(""));
                }
            }

        }, R.string.reset_pattern);
    }

    public void overlapPopupDismiss(PatternAuthDialog dialog) {

        // isVisible is checked so a dialog that is not on screen is not dismissed.
        if (dialog != null && dialog.isVisible()) {
            dialog.dismiss();
        }

        // Any AlertDialogHelper dialog is also cleared, so neither popup is left on top of the
        // other.
        if (AlertDialogHelper.isDialogShowing()) {
            // 화면회전시 메시지 박스 삭제 및 초기화
            AlertDialogHelper.dismissDialog();
        }
    }

    /**
     * Continuation point of the post-login chain, called from processAfterLogin and
     * onActivityResult; in this class it only logs.
     */
    protected void moveNextAfterLogin() {
        AppLogger.info(TAG, HomePersonMsgDataList.decodeString(""));

    }

    /**
     * Builds the settings intent from decoded action, extra, category and a URI ending with this
     * package name, launched with NEW_TASK, NO_HISTORY and EXCLUDE_FROM_RECENTS. finishActivityAll
     * then closes every screen of the app, so the user does not return to it from settings.
     */
    protected void moveAppDetailSettings() {
        Intent intent = new Intent();
        intent.setAction(ErrorMessageKeys.decodeString(""));
        intent.putExtra(HomePersonMsgDataList.decodeString(""), getPackageName());
        intent.addCategory(ErrorMessageKeys.decodeString(""));

        intent.setData(Uri.parse(new StringBuilder().insert(0, HomePersonMsgDataList.decodeString("")).append(getPackageName()).toString()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivity(intent);

        finishActivityAll();
    }



    /** The way the user logged in (the config's login result). */
    public String getLoginType() {
        return AppConfig.getLoginType();
    }
}
