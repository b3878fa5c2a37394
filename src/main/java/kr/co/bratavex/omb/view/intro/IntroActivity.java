/*
 * Runs the app's start-up sequence. It resets process-wide login, session and scraping state,
 * registers a malware-scan receiver, and initializes push and the scraping SDK. It then drives a
 * chain of IntroViewModel LiveData checks (permissions, unknown sources, network, ADB, rooting,
 * service and app update, device data service), most of which end in checkAllPass. A separate
 * QuaviFen waiting-queue step starts from quaviFenState START, and its final event leads to
 * getAppConfigData. Device and user certificate states from SelfCertViewModel lead to loginType,
 * which opens MainActivity or MyDataMainActivity through serviceNext, or shows the branch chooser
 * screen.
 */
package kr.co.bratavex.omb.view.intro;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;

import com.WellaVik.mVaccine.b2b2c.data.ScanOption;
import com.WellaVik.mVaccine.b2b2c.receiver.ScanReceiver;
import com.ai.obf.AlertMessage;
import com.ai.obf.AuthSessionManager;
import com.ai.obf.DialogHelper;
import com.ai.obf.ScrapingCleaner;
import com.ai.obf.SessionReset;
import com.interezen.mobile.android.I3GAsyncResponse;
import com.interezen.mobile.android.I3GServiceProc;
import com.interezen.mobile.android.info.DeviceResult;
import com.zenvatra.saib.api.AIBException;
import com.zenvatra.saib.api.SmartAIBSDK;
import com.zenvatra.saib.api.SmartAIBSDKSettings;
import com.quavifen.api.ContinueData;
import com.quavifen.api.Quavifen;

import java.util.ArrayList;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.LogoutRetrofit;
import kr.co.bratavex.omb.api.retrofit.MyBankingRetrofit;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.base.app.BaseApplication;
import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.config.ErrorMessageKeys;
import kr.co.bratavex.omb.data.AppGlobalData;
import kr.co.bratavex.omb.data.FakeFinderData;
import kr.co.bratavex.omb.data.main.home.ext.TotLoanList;
import kr.co.bratavex.omb.data.selfcert.LoginIntegratedResponse;
import kr.co.bratavex.omb.data.selfcert.LoginResponse;
import kr.co.bratavex.omb.data.welboard.MileageInfo;
import kr.co.bratavex.omb.databinding.ActivityIntroBinding;
import kr.co.bratavex.omb.main.MainActivity;
import kr.co.bratavex.omb.main.mydata.MyDataMainActivity;
import kr.co.bratavex.omb.util.AppLogger;
import kr.co.bratavex.omb.util.DeviceUtil2;
import kr.co.bratavex.omb.util.PrefUtil;
import kr.co.bratavex.omb.util.ScreenTracker;
import kr.co.bratavex.omb.view.bottomsheet.PermissionBottomSheet;
import kr.co.bratavex.omb.view.dialog.AlertDialogHelper;
import kr.co.bratavex.omb.view.permission.PermissionActivity;
import kr.co.bratavex.omb.view.permission.PermissionViewModel;
import kr.co.bratavex.omb.view.selfcert.SelfCertViewModel;
import kr.co.bratavex.omb.widget.WidgetMotpProvider;

import m.client.push.library.PushManager;
import m.client.push.library.utils.PushUtils;

public class IntroActivity extends BaseActivity implements I3GAsyncResponse { // INFO 어플 구동 시 각종 이니셜라이징 플로우의 조율자

    /**
     * Set in onCreate; loginType's fallback and onBackPressed switch and read the visibility of
     * layoutIntro and layoutBranch through it.
     */
    private ActivityIntroBinding binding = null;
    /**
     * Holds every LiveData the intro checks post to; the same instance is bound to the layout as
     * its vm, so layout and observers share state.
     */
    IntroViewModel introViewModel = new IntroViewModel();
    /**
     * Supplies the essential, optional and total permission arrays used by reqPermissions and by
     * the 4104 result handling.
     */
    private PermissionViewModel permissionViewModel = new PermissionViewModel();
    /**
     * Its deviceCertState and userCertState are observed in setObserver and decide whether login
     * continues, re-issues a certificate or resets.
     */
    SelfCertViewModel selfCertViewModel = new SelfCertViewModel();
    /**
     * Created and started only in noMemberView; onDestroy cancels it if it was ever started.
     */
    private Animation shake = null;
    private ScanReceiver scanReceiver; // mVaccine 검사 결과 수신용 receiver
    /**
     * Set when request 4209 returns while no FakeFinder results are held; onResult then resumes
     * loginType once an empty result arrives, and clears the flag.
     */
    private boolean isReFakeFinder = false;
    /**
     * Bound to the main looper and handed to AuthSessionManager before each device certificate
     * check; onStop drops its pending messages.
     */
    public Handler authHandler = new AuthHandler(this, Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding the activity as intro, alongside the view model, lets the layout reach this
        // activity's public click methods.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_intro);
        binding.setVm(introViewModel);
        binding.setIntro(this);
        binding.setLifecycleOwner(this);

        WidgetMotpProvider.updateAppWidget(this);
        // FLAG_SECURE blocks screenshots and screen recording and hides the content in the
        // recent-apps preview.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        AppLogger.e(TAG, TAG);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        int statusbarHeight = DeviceUtil2.getStatusBarHeight(IntroActivity.this);
        binding.layoutIntro.setPadding(0, statusbarHeight, 0, 0);

        // Starting with an empty list keeps loginType's size check and the 4209 isEmpty check off
        // a null list before onResult fills it.
        fakeFinderData = new ArrayList<>();

        // When a global finish-all request is pending, every activity is closed and init is
        // skipped.
        if (AppConfig.finishAll) {
            finishActivityAll();
            return;
        }

        // On a relaunch from recent apps, two extras from the earlier launch are removed so they
        // are not acted on a second time.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
            if (getIntent().hasExtra("")) {
                getIntent().removeExtra("");
            }

            if (getIntent().hasExtra("")) {
                getIntent().removeExtra("");
            }
        }

        binding.tvDev.setVisibility(View.GONE);

        // With the stored launcher flag set, goToStartFF runs before init; the same flag later
        // makes the isPermissionOK observer skip the bottom sheet.
        boolean isSetFFLauncher = PrefUtil.getBoolean(mContext, "", "", false);
        if (isSetFFLauncher) {
            goToStartFF();
        }

        init();

    }

    /**
     * Returns all shared login, session, cached banking and pass flags to a logged-out state, then
     * starts the check chain. onCreate calls it, and so does onIntroClick.
     */
    final void init() {
        // Registered before any check runs, so scan results from runVaccine, started later by the
        // permission observers, can be received.
        mVaccineScanReceiver();

        LoginResponse.getInstance().clearLoginResponse();
        AppConfig.setSessionActive(false);
        AppConfig.setMyDataMode(false);
        AuthSessionManager.getInstance().setLoginType("");
        AppConfig.userName = "";
        AppConfig.setLoginResult("");
        ScrapingCleaner.getInstance().clearScraping();

        AppConfig.pendingLogin = false;

        // Cached account and open banking results are cleared so a new session does not show data
        // from the previous one.
        MyBankingRetrofit.gsonOpenHoldDpstAccList1 = null;
        MyBankingRetrofit.gsonOpenHoldDpstAccList2 = null;
        MyBankingRetrofit.gsonSelectOpenAccList = null;
        MyBankingRetrofit.gsonOpenBanking = "";
        MyBankingRetrofit.gsonOpenBankingMonth = "";
        // Each pass flag goes back to false so the downstream checks must pass again in this
        // session.
        AppConfig.fakeFinderChecked = false;
        AppConfig.quavifenPassed = false;
        AppConfig.deviceCertPassed = false;
        AppConfig.userCertPassed = false;
        AppConfig.scrapingEnabled = false;
        AppConfig.rebootRequired = false;

        AppConfig.userId = "";
        AppConfig.userNo = "";
        AppConfig.deviceId = "";

        BaseApplication.getInstance().resetFlag(false);

        SessionReset.getInstance().reset();
        AppConfig.dataUsed = false;

        introViewModel.init(this);
        setObserver();

        // The push server is initialized only when a network is reachable; otherwise the failure
        // is just logged and start-up continues.
        if (PushUtils.checkNetwork(getApplicationContext())) {
            PushManager.getInstance().initPushServer(getApplicationContext());
            AppLogger.d(TAG, MileageInfo.G(""));
        } else {
            AppLogger.e(TAG, TotLoanList.G(""));
        }

        introViewModel.quaviFenState.postValue(IntroViewModel.NET_FUNNEL_STATE.START);

        // A scraping SDK failure is logged and swallowed, so the intro flow continues without
        // scraping instead of stopping.
        try {
            initScraping();
        } catch (AIBException e) {
            AppLogger.e(TAG, MileageInfo.G("") + e.getMessage());
        } catch (RuntimeException re) {
            AppLogger.e(TAG, TotLoanList.G("") + re.getMessage());
        }

        // 저장된 권한 값이 없으면 권한 확인 후 요청, 있으면 권한 안내 화면으로 이동
        if ("".equals(PrefUtil.getString(this, "", "", ""))) {
            // A true result sends the system permission request (request 4104); a false result
            // treats permissions as settled and posts isPermissionOK directly.
            if (permissionViewModel.checkTotalPermission(this)) {
                reqPermissions(); // INFO 권한 팝업 출력
            } else {
                introViewModel.isPermissionOK.postValue(true);
            }
            return;
        }

        // Otherwise the permission guide screen opens with request 4104. onActivityResult maps
        // RESULT_OK to isPermissionOK and any other result to closing every activity.
        startActivityForResult(new Intent(this, PermissionActivity.class), 4104);
    }

    /**
     * Repeats the tail of onCreate: an optional FakeFinder start, then a full init that resets
     * state and re-runs every check.
     */
    private void onIntroClick(View view) {
        boolean isSetFFLauncher = PrefUtil.getBoolean(mContext, "", "", false);
        if (isSetFFLauncher) {
            goToStartFF();
        }

        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any dialog still showing is dismissed before the activity goes away.
        if (DialogHelper.getCurrentDialog(mContext) != null) {
            if (DialogHelper.getCurrentDialog(mContext).isShowing()) {
                AppLogger.d(MileageInfo.G(""), TotLoanList.G(""));
                DialogHelper.getCurrentDialog(mContext).dismiss();
                DialogHelper.getCurrentDialog(mContext);
                DialogHelper.dismissCurrentDialog();
            }
        }

        if (fakeFinderDialog != null) {
            if (fakeFinderDialog.isShowing()) {
                fakeFinderDialog.dismiss();
            }
        }

        if (null != shake) {
            shake.cancel();
        }

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; that case is caught and only logged.
        try {
            if (scanReceiver != null) {
                unregisterReceiver(scanReceiver);
            }
        } catch (IllegalArgumentException e) {
            AppLogger.w(MileageInfo.G(""));
        }
    }

    /**
     * Fallback when loginType finds no login result. A saved user type routes straight on, one
     * type to the bank screen and any other to MyData. With no saved type, the branch chooser is
     * shown with a shaking red dot.
     */
    private void noMemberView() {
        if (!TextUtils.isEmpty(DeviceUtil2.getSavedUserType())) {
            if (TotLoanList.G("").equals(DeviceUtil2.getSavedUserType())) {
                onClickGoWelBank(null);
            } else {
                onClickGoMyData(null);
            }
        } else {
            this.shake = AnimationUtils.loadAnimation(this, R.anim.shake_dot_bold);
            binding.redDot.startAnimation(shake);
            binding.layoutIntro.setVisibility(View.GONE);
            binding.layoutBranch.setVisibility(View.VISIBLE);

            ScreenTracker.track(MileageInfo.G(""));
        }
    }

    //  mVaccine receiver 설정
    private void mVaccineScanReceiver() {
        // Four actions and one data scheme; because the filter has a scheme, only broadcasts
        // carrying data with that scheme match it.
        IntentFilter scanIntentFilter = new IntentFilter();
        scanIntentFilter.addAction(MileageInfo.G(""));
        scanIntentFilter.addAction(TotLoanList.G(""));
        scanIntentFilter.addAction(MileageInfo.G(""));
        scanIntentFilter.addAction(TotLoanList.G(""));
        scanIntentFilter.addDataScheme(MileageInfo.G(""));

        scanReceiver = new ScanReceiver();
        // The scan covers phishing and uses the dual engine; no badge is shown and its
        // notification can be cleared by the user.
        ScanOption option = new ScanOption.Builder()
                .setScanPhishing(true)
                .setShowBadge(false)
                .setNotifyClearable(true)
                .setUseDualEngine(true)
                .build();
        scanReceiver.setScanOption(option);

        // From API 26 the overload with flags is used, and RECEIVER_NOT_EXPORTED keeps other apps
        // from delivering broadcasts to this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(scanReceiver, scanIntentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(scanReceiver,
                    scanIntentFilter);
        }
    }

    /**
     * A non-null view means a tap on the branch screen, which is logged, tracked and reported
     * through dataStroyRequest. loginType and noMemberView pass null and skip that step. MyData
     * mode is turned off, and serviceNext opens MainActivity.
     */
    public void onClickGoWelBank(View view) {
        if (view != null) {
            AppLogger.e(TAG, TotLoanList.G(""));
            ScreenTracker.track(MileageInfo.G(""));
            dataStroyRequest(TotLoanList.G(""), "", MileageInfo.G(""), TotLoanList.G(""));
        }

        if (AuthSessionManager.getInstance().getLoginType().equals("")) {
            AppConfig.setLoginResult("");
        }

        // With remote FakeFinder enabled, goToStartFFRemote runs before moving on.
        if (AppConfig.remoteFakeFinder) {
            goToStartFFRemote();
        }

        AppConfig.setMyDataMode(false);
        AuthSessionManager.getInstance().setLoginType("");

        serviceNext(MainActivity.class);
    }

    /**
     * QuaviFen Stop 이벤트를 처리한다.
     *
     * @param aCode QuaviFen Stop event code
     */
    protected void CallbackQuaviFenStop(Quavifen.EvnetCode aCode) {
        // A stop event ends the session locally, clears the pending-logout flag, then asks the
        // server to log out; LogoutCallback handles the reply.
        AppLogger.d(MileageInfo.G(""), TotLoanList.G("") + aCode);

        AppConfig.clearSession(); // 로그인을 해제합니다.
        AppConfig.setLogoutPending(false);

        LogoutRetrofit.getInstance().requestLogout(mContext, new LogoutCallback(this));
    }

    private void setObserver() {
        // With the launcher flag already stored, the unknown-source check, I3G service and vaccine
        // scan start at once. Otherwise a bottom sheet that cannot be cancelled is shown, and its
        // confirm posts isFakeFinderPermissionOK.
        introViewModel.isPermissionOK.observe(this, value -> {
            boolean isSetFFLauncher = PrefUtil.getBoolean(mContext, "", "", false);
            if (isSetFFLauncher) {
                introViewModel.checkUnknownSource(IntroActivity.this);
                startI3GService();
                introViewModel.runVaccine(IntroActivity.this);
                return;
            }
            PermissionBottomSheet bottomSheet = new PermissionBottomSheet();
            bottomSheet.setCancelable(false);
            bottomSheet.setOnConfirmListener(s -> {
                introViewModel.isFakeFinderPermissionOK.postValue(true);
            });
            bottomSheet.show(getSupportFragmentManager(), "");
        });

        // Stores the launcher flag so later launches skip the bottom sheet, then starts FakeFinder
        // and the same three checks as the flagged path above.
        introViewModel.isFakeFinderPermissionOK.observe(this, value -> {
            PrefUtil.putBoolean(mContext, "", "", true);
            goToStartFF();
            introViewModel.checkUnknownSource(IntroActivity.this);
            startI3GService();
            introViewModel.runVaccine(IntroActivity.this);
        });

        // A reachable network moves on to checkService; an unreachable one posts a dismiss-only
        // alert and the chain stops there.
        introViewModel.isNetworkOK.observe(this, value -> {
            if (introViewModel.isNetworkOK.getValue()) {
                introViewModel.checkService(IntroActivity.this);
            } else {
                AlertMessage message = new AlertMessage();
                message.message = getString(R.string.connection_stat_01);
                message.action = ErrorMessageKeys.DIALOG_ACTION.DISMISS;
                introViewModel.alertMsg.postValue(message);
            }
        });

        // A true value here triggers the alert about installing from outside the market, with an
        // open-settings action. Only a false value moves on to isCheckUnknownSource.
        introViewModel.isUnknownSourceOK.observe(this, value -> {
            if (introViewModel.isUnknownSourceOK.getValue()) {
                AlertMessage message = new AlertMessage();
                message.message = getString(R.string.non_install_market);
                message.action = ErrorMessageKeys.DIALOG_ACTION.OPEN_SETTINGS;
                message.dialogType = AlertDialogHelper.DIALOG_TYPE.SINGLE_BUTTON;
                message.listener = new LoginFragment(IntroActivity.this);
                introViewModel.alertMsg.postValue(message);
            } else {
                introViewModel.isCheckUnknownSource.postValue(true);
            }
        });

        // Fans out to three independent checks, each of which posts its own LiveData (isNetworkOK,
        // isAdbOK, isRootingOK).
        introViewModel.isCheckUnknownSource.observe(this, value -> {
            introViewModel.checkNetwork(IntroActivity.this);
            introViewModel.checkAdbEnabled(IntroActivity.this);
            introViewModel.checkRooting(IntroActivity.this);
        });

        introViewModel.isAdbOK.observe(this, value -> {
            AppLogger.d(TAG, TotLoanList.G("") + introViewModel.isAdbOK.getValue());

            // A null value counts as a failure: only an explicit true reaches checkAllPass, and
            // anything else shows the USB debugging alert. Request 4163 in onActivityResult
            // re-runs checkAdbEnabled.
            if (introViewModel.isAdbOK.getValue() != null && introViewModel.isAdbOK.getValue()) {
                introViewModel.checkAllPass(IntroActivity.this);
            } else {
                AlertMessage message = new AlertMessage();
                message.message = getString(R.string.enable_usb_debug);
                message.action = ErrorMessageKeys.DIALOG_ACTION.DISMISS;
                message.dialogType = AlertDialogHelper.DIALOG_TYPE.SINGLE_BUTTON;
                message.listener = new EnableUsbDebugListener(IntroActivity.this);
                introViewModel.alertMsg.postValue(message);
            }
        });

        // Calls checkAllPass whatever the value; the update dialog also posts true here when the
        // user skips an optional update.
        introViewModel.isServiceOK.observe(this, value -> {
            AppLogger.d(TAG, MileageInfo.G("") + introViewModel.isServiceOK.getValue());
            introViewModel.checkAllPass(IntroActivity.this);
        });

        introViewModel.isRootingOK.observe(this, value -> {
            AppLogger.d(TAG, TotLoanList.G("") + introViewModel.isRootingOK.getValue());
            // Same null-safe rule as the ADB check; a failed rooting check shows an exit message
            // with a dismiss action.
            if (introViewModel.isRootingOK.getValue() != null && introViewModel.isRootingOK.getValue()) {
                introViewModel.checkAllPass(IntroActivity.this);
            } else {
                AlertMessage message = new AlertMessage();
                message.title = "";
                message.message = getString(R.string.mv_msg_exit);
                message.action = ErrorMessageKeys.DIALOG_ACTION.DISMISS;
                introViewModel.alertMsg.postValue(message);
            }
        });

        // The I3G device result finishing is one more input to checkAllPass, whatever the posted
        // value is.
        introViewModel.isFinish3GService.observe(this, value -> introViewModel.checkAllPass(IntroActivity.this));

        // The auth handler is attached before checkDeviceCert so AuthSessionManager can post its
        // results back to this activity.
        introViewModel.isCheckDeviceCert.observe(this, value -> {
            if (introViewModel.isCheckDeviceCert.getValue()) {
                AuthSessionManager.getInstance().setHandler(authHandler);
                selfCertViewModel.checkDeviceCert(this);
            }
        });

        selfCertViewModel.userCertState.observe(this, value -> {
            AppLogger.i(MileageInfo.G(""), TotLoanList.G(""));
            // A state is ignored while any alert dialog is showing or while the value is null, so
            // a state posted under an open dialog is skipped.
            if (!AlertDialogHelper.isDialogShowing() && selfCertViewModel.userCertState.getValue() != null) {
                AppLogger.e(TAG, MileageInfo.G("") + selfCertViewModel.userCertState.getValue());
                switch (selfCertViewModel.userCertState.getValue()) {
                    // A missing user certificate starts the issuing flow at auth step 2 with code
                    // 25.
                    case REQUIRE_ISSUE:
                        AuthSessionManager.getInstance().setAuthStep(2);
                        AuthSessionManager.getInstance().launchAuth(mContext, 25);
                        break;
                    case NOT_FOUND:
                    case INVALID:
                        // Button 0 clears the login response, the auth session and stored
                        // preferences, then restarts from the device certificate check.
                        AlertDialogHelper.showConfirm(mContext, mContext.getString(R.string.no_verify_user_cert), (which, dialog) -> {
                            if (which == 0) {
                                dialog.dismiss();
                                LoginResponse.getInstance().clearLoginResponse();
                                AuthSessionManager.getInstance().clear();
                                DeviceUtil2.clearPreferences(mContext);

                                AuthSessionManager.getInstance().setHandler(authHandler);
                                selfCertViewModel.checkDeviceCert(this);
                            }
                        });
                        break;
                    // All three valid user states continue with loginType.
                    case VALID:
                    case VALID_DEVICE:
                    case VALID_ACCOUNT:
                        loginType();
                        break;
                    default:
                        break;
                }
            }
        });

        selfCertViewModel.deviceCertState.observe(this, value -> {
            AppLogger.i(TotLoanList.G(""), MileageInfo.G(""));
            // Same guard as userCertState: nothing happens while a dialog is up or the state is
            // null.
            if (!AlertDialogHelper.isDialogShowing() && selfCertViewModel.deviceCertState.getValue() != null) {
                AppLogger.e(TAG, TotLoanList.G("") + selfCertViewModel.deviceCertState.getValue());
                switch (selfCertViewModel.deviceCertState.getValue()) {
                    case VALID:
                        loginType();
                        break;
                    // After a failed re-issue, the login type, auth session and preferences are
                    // cleared before asking the user to certify again.
                    case REISSUE_FAILED:
                        AuthSessionManager.getInstance().setLoginType("");
                        AuthSessionManager.getInstance().clear();
                        DeviceUtil2.clearPreferences(mContext);
                        AlertDialogHelper.showConfirm(mContext, mContext.getString(R.string.fail_verify_device_cert_reissue), (which, dialog) -> {
                            if (which == 0) {
                                dialog.dismiss();
                                // Any open progress dialog is closed before a new one is shown, so
                                // only one is visible while certificate step 4 runs.
                                if (isProgressShowing()) {
                                    closeProgressDialog();
                                }

                                showProgressDialog();
                                AuthSessionManager.getInstance().launchCertStep(mContext, 4);
                            }
                        });
                        break;
                    // A device mismatch first ends the waiting queue, then falls back to checking
                    // the user certificate.
                    case NO_MATCH:
                        introViewModel.quaviFenState.postValue(IntroViewModel.NET_FUNNEL_STATE.END);
                        selfCertViewModel.checkUserCert(this);
                        break;
                    // A device certificate that must be issued starts the certificate flow at auth
                    // step 1 with code 24.
                    case NEED_ISSUE:
                        AuthSessionManager.getInstance().setAuthStep(1);
                        AuthSessionManager.getInstance().launchCertStep(mContext, 24);
                        break;
                    case USER_CHECK:
                        selfCertViewModel.checkUserCert(this);
                        break;
                    default:
                        break;
                }
            }
        });

        introViewModel.alertMsg.observe(this, value -> {
            // While a dialog is showing, the new message is dropped rather than queued, because
            // LiveData keeps only the latest value.
            if (introViewModel.alertMsg.getValue() != null) {
                if (AlertDialogHelper.isDialogShowing()) return;

                // Without a listener, the message fields are passed one by one; with a listener,
                // the whole message goes to the overload that uses it.
                if (introViewModel.alertMsg.getValue().listener == null) {
                    showMessageDialog(introViewModel.alertMsg.getValue().title
                            , introViewModel.alertMsg.getValue().message
                            , introViewModel.alertMsg.getValue().extra
                            , introViewModel.alertMsg.getValue().dialogType.label
                            , introViewModel.alertMsg.getValue().action.code
                    );
                } else {
                    showMessageDialog(introViewModel.alertMsg.getValue());
                }
            }
        });

        // REQUIRED shows a single-button dialog whose press always opens the download and closes
        // the app. OPTIONAL shows two buttons: button 0 updates, and the other continues through
        // isServiceOK. Any other value continues directly.
        introViewModel.appUpdate.observe(this, value -> {
            if (introViewModel.appUpdate.getValue() == IntroViewModel.APP_UPDATE.REQUIRED) {
                AlertDialogHelper.show(this, getString(R.string.appupdate_msg), 0, (which, dialog) -> {
                    startDownloadUrl(introViewModel.downUrl);
                    finishActivityAll();
                });
            } else if (introViewModel.appUpdate.getValue() == IntroViewModel.APP_UPDATE.OPTIONAL) {
                AlertDialogHelper.show(this, getString(R.string.appupdate_msg), 2, (which, dialog) -> {
                    if (which == 0) {
                        startDownloadUrl(introViewModel.downUrl);
                        finishActivityAll();
                    } else {
                        introViewModel.isServiceOK.postValue(true);
                    }
                });
            } else {
                introViewModel.isServiceOK.postValue(true);
            }
        });

        // The instanceof guard also drops a null value, because instanceof is false for null.
        introViewModel.quaviFenState.observe(this, value -> {
            AppLogger.d(TotLoanList.G(""), MileageInfo.G("") + value);
            if (!(value instanceof IntroViewModel.NET_FUNNEL_STATE)) return;

            switch (value) {
                case START:
                    introViewModel.setQuavifen();
                    break;
                case SHOW_DIALOG:
                    QuaviFenLibApiListener_ShowDialog();
                    break;
                case END:
                    Quavifen.END();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * QuaviFen Blocking 이벤트를 처리한다.
     *
     * @param aCode QuaviFen BlockingDialog event code
     */
    protected void CallBackQuavifenBlockingDialog(Quavifen.EvnetCode aCode) {
        // Block and IpBlock each get their own title and message; any other code leaves both
        // empty. The dialog uses type 0 with QuavifenBlockingListener.
        AppLogger.d(MileageInfo.G(""), TotLoanList.G("") + aCode);
        String title = "";
        String message = "";

        if (Quavifen.EvnetCode.Block == aCode) {
            title = mContext.getResources().getString(R.string.quavifen_dialog_title);
            message = mContext.getResources().getString(R.string.quavifen_dialog_message);
        } else if (Quavifen.EvnetCode.IpBlock == aCode) {
            title = mContext.getResources().getString(R.string.common_notice);
            message = mContext.getResources().getString(R.string.quavifen_ipblock);
        }

        AlertDialogHelper.show(this, title, message, 0, new QuavifenBlockingListener(this));
    }

    @Override
    public void i3GProcessFinish(DeviceResult deviceResult) {
        AppLogger.d(TAG, TotLoanList.G(""));

        String resultCode = deviceResult.getResultStr();
        String natIp = deviceResult.getNatip();

        AppConfig.resultCode = resultCode;
        AppConfig.natIp = natIp;

        AppLogger.d(TAG, MileageInfo.G("") + resultCode);
        AppLogger.d(TAG, TotLoanList.G("") + natIp);

        introViewModel.isFinish3GService.postValue(true);
        introViewModel.i3GServiceProc.postValue(null);
    }

    /**
     * QuaviFen Error 이벤트를 처리한다.
     *
     * @param aCode QuaviFen Error event code
     */
    protected void CallbackQuaviFenError(Quavifen.EvnetCode aCode) {
        // An error ends the queue the same way a success does, so start-up still goes on to fetch
        // the app configuration.
        AppLogger.d(MileageInfo.G(""), TotLoanList.G("") + aCode);
        endQuaviFen();
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses an existing target instance in the task and removes the
     * activities above it. Selected extras from the launching intent are copied over, and finish
     * removes the intro from the back stack.
     */
    private void serviceNext(Class<?> cls) {
        Intent i = new Intent(this, cls);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (getIntent().hasExtra("")) {
            i.putExtra("", getIntent().getStringExtra(""));
        }
        if (getIntent().hasExtra("") && getIntent().getBooleanExtra("", false)) {
            i.putExtra("", true);
        } else if (getIntent().hasExtra("")) {
            i.putExtra("", getIntent().getStringExtra(""));
            i.putExtra("", getIntent().getStringExtra(""));
        }
        startActivity(i);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { // INFO 권한 팝업의 [다음] : 1, [설정] : 0
        switch (requestCode) {
            case 4104: {
                ArrayList<String> deniedPermission = new ArrayList<>(); //**** 동의안된것들의 리스트

                boolean isEssentialAllow = true;
                boolean isOptionalAllow = true;

                for (int index = 0; index < permissions.length; index++) { // INFO 대상 권한들의 목록을 순회함
                    // Example: permissions [A, B] with results [GRANTED, DENIED] and B in the
                    // optional list leaves isEssentialAllow true and sets isOptionalAllow false,
                    // so the optional dialog is shown.
                    if (grantResults[index] != PackageManager.PERMISSION_GRANTED) { // INFO 말 그대로 권한 거부되었을 때
                        for (int i = 0; i < permissionViewModel.notAgree_essentialPermissions.length; i++) { // INFO 필수 권한
                            if (permissions[index].equals(permissionViewModel.notAgree_essentialPermissions[i])) {
                                deniedPermission.add(permissions[index]);
                                AppLogger.d(TAG, MileageInfo.G("") + permissions[index]);
                                isEssentialAllow = false;
                                break;
                            }
                        }
                        for (int i = 0; i < permissionViewModel.notAgree_optionalPermissions.length; i++) { // INFO 선택 권한
                            if (permissions[index].equals(permissionViewModel.notAgree_optionalPermissions[i])) {
                                deniedPermission.add(permissions[index]);
                                AppLogger.d(TAG, TotLoanList.G("") + permissions[index]);
                                isOptionalAllow = false;
                                break;
                            }
                        }
                    }
                }

                // Only when nothing essential or optional was denied does the flow continue
                // without a dialog.
                if (isEssentialAllow && isOptionalAllow) {
                    introViewModel.isPermissionOK.postValue(true);
                    return;
                }

                // INFO 설정을 눌러서 필수 권한을 부여하게 함
                if (!isEssentialAllow) { // INFO 하나라도 거부했던 경우
                    // Dialog type 6: button 0 opens the app settings and button 1 closes every
                    // activity; this method does not resume the flow after settings.
                    AlertDialogHelper.show(this, getString(R.string.permission_essential), getString(R.string.permission_essential_msg), 6, (which, dialog) -> {
                        if (which == 0) {
                            moveAppDetailSettings();
                        } else if (which == 1) {
                            finishActivityAll();
                        }
                    }, R.string.permission_setting, R.string.app_terminate);
                    new AlertMessage();
                } else if (!isOptionalAllow) {
                    // Button 0 opens the app settings; button 1 accepts the missing optional
                    // permissions and continues through isPermissionOK.
                    AlertDialogHelper.show(this, String.format(MileageInfo.G(""), getString(R.string.permission_optional), getString(R.string.permission_optional_msg)), 2, (which, dialog) -> {
                        if (which == 0) {
                            moveAppDetailSettings();
                        } else if (which == 1) {
                            introViewModel.isPermissionOK.postValue(true);
                        }
                    }, R.string.permission_setting, R.string.permission_next);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 4104: {
                if (resultCode == RESULT_OK) {
                    introViewModel.isPermissionOK.postValue(true);
                } else {
                    finishActivityAll();
                }
                break;
            }

            // Whatever the result code, returning from request 4103 re-runs the network, ADB and
            // rooting checks through isCheckUnknownSource.
            case 4103: {
                introViewModel.isCheckUnknownSource.postValue(true);
                break;
            }

            // Returning from request 4163 runs the ADB check again, so a change made in settings
            // is picked up.
            case 4163:
                introViewModel.checkAdbEnabled(this);
                break;

            // Request 777 only logs its result; code 1000 adds one more log line and changes no
            // state.
            case 777:
                AppLogger.d(TAG, TotLoanList.G("") + String.valueOf(resultCode));
                if (resultCode == 1000) {
                    AppLogger.d(TAG, MileageInfo.G(""));
                }
                break;

            // Coming back from request 4209 with no results held arms isReFakeFinder, so the next
            // empty onResult resumes loginType.
            case 4209:
                AppLogger.e(TotLoanList.G(""));
                if (fakeFinderData.isEmpty()) {
                    isReFakeFinder = true;
                }
                break;
        }
    }

    /**
     * QuaviFen Success 이벤트를 처리한다.
     *
     * @param aCode QuaviFen Success event code
     */
    protected void CallbackQuaviFenSuccess(Quavifen.EvnetCode aCode) {
        // All five success codes end the queue the same way; any other code reaching this method
        // does nothing.
        AppLogger.d(MileageInfo.G(""), TotLoanList.G("") + aCode);
        if (Quavifen.EvnetCode.Success == aCode) { // INFO Quavifen 타입종류 5
            endQuaviFen();
        } else if (Quavifen.EvnetCode.NotUsed == aCode) {
            endQuaviFen();
        } else if (Quavifen.EvnetCode.Bypass == aCode) {
            endQuaviFen();
        } else if (Quavifen.EvnetCode.ErrorBypass == aCode) {
            endQuaviFen();
        } else if (Quavifen.EvnetCode.ExpressNumber == aCode) {
            endQuaviFen();
        }
    }

    /**
     * Runs AppironInitTask on a new plain thread and returns at once without waiting for it.
     */
    private void initAppiron() {
        AppLogger.e(TAG, TotLoanList.G(""));

        Thread initAppironThread = new Thread(new AppironInitTask(this));
        initAppironThread.start();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // A null token removes every pending callback and message, so no auth result is handled
        // after the screen stops.
        authHandler.removeCallbacksAndMessages(null);

        HideNetfennelDialog();
    }

    private void initScraping() throws AIBException {
        // 120000 milliseconds, which is a 120-second default scraping timeout.
        final int DEFAULT_SCRAPING_TIMEOUT = 120000;
        SmartAIBSDKSettings settings = new SmartAIBSDKSettings(this);
        settings.set(MileageInfo.G(""), DEFAULT_SCRAPING_TIMEOUT);
        settings.set(TotLoanList.G(""), MileageInfo.G(""));
        settings.set(TotLoanList.G(""), MileageInfo.G(""));

        SmartAIBSDK.initialize(settings, this);

        // The scraping certificate fields are reset so no certificate from a previous session is
        // reused.
        AppGlobalData.getInstance().mAppScrapingCertDN = "";
        AppGlobalData.getInstance().mAppScrapingCertPath = "";
        AppGlobalData.getInstance().mAppScrapingCertPwd = "";
        AppGlobalData.getInstance().mAppScrapingMTransKey = null;
    }

    // 로그인 형태를 체크하고 나머지 로직으로 넘기는 역할을 한다.
    final void loginType() {
        // Pending FakeFinder results take priority: the popup is shown and routing stops until
        // they are resolved.
        if (fakeFinderData.size() > 0) {
            AppLogger.e(TotLoanList.G(""), MileageInfo.G("") + fakeFinderData.size());
            showFakeFinderPopup(fakeFinderData);
            return;
        }

        // A non-empty login result means a known member. Its channel code and login result are
        // stored, then the route is picked from the login state, then from the saved user type,
        // then from the login type.
        if (LoginIntegratedResponse.getInstance().getMsg() != null && !TextUtils.isEmpty(LoginIntegratedResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getLoginResult())) {
            AuthSessionManager.getInstance().setChannelCode(LoginIntegratedResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getCH_DCD());

            AppConfig.setLoginResult(LoginIntegratedResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getLoginResult());

            if (AppConfig.isLoggedIn() && !TextUtils.isEmpty(AppConfig.welBankCode)) {
                if (AppConfig.welBankCode.startsWith("")) {
                    onClickGoMyData(null);
                } else {
                    onClickGoWelBank(null);
                }
            } else if (!TextUtils.isEmpty(DeviceUtil2.getSavedUserType())) {
                if (TotLoanList.G("").equals(DeviceUtil2.getSavedUserType())) {
                    onClickGoWelBank(null);
                } else {
                    onClickGoMyData(null);
                }
            } else {
                // Login type "1" maps to 0 and goes to MyData; "2" and "3" map to 1 and 2 and
                // depend on an intent extra. Example: "2" with that extra false goes to the bank
                // screen. Any other type stays -1, and nothing is opened.
                int loginTypeInt = -1;
                switch (AuthSessionManager.getInstance().getLoginType()) {
                    case "1":
                        loginTypeInt = 0;
                        break;
                    case "2":
                        loginTypeInt = 1;
                        break;
                    case "3":
                        loginTypeInt = 2;
                        break;
                }
                switch (loginTypeInt) {
                    case 0:
                        onClickGoMyData(null);
                        break;
                    case 1:
                    case 2:
                        if (getIntent().getBooleanExtra("", false)) {
                            if (AppConfig.isLoggedIn() && !TextUtils.isEmpty(AppConfig.welBankCode)) {
                                if (AppConfig.welBankCode.startsWith("")) {
                                    onClickGoWelBank(null);
                                } else {
                                    onClickGoMyData(null);
                                }
                            } else {
                                onClickGoMyData(null);
                            }
                        } else {
                            onClickGoWelBank(null);
                        }
                        break;
                }
            }
            return;
        }
        // With no login result, the progress dialog closes and noMemberView decides between direct
        // routing and the branch chooser.
        closeProgressDialog();
        noMemberView();
    }

    /**
     * Mirrors onClickGoWelBank, but turns MyData mode on and opens MyDataMainActivity instead.
     */
    public void onClickGoMyData(View v) {
        if (v != null) {
            AppLogger.e(TAG, MileageInfo.G(""));
            ScreenTracker.track(TotLoanList.G(""));
            dataStroyRequest(MileageInfo.G(""), "", TotLoanList.G(""), MileageInfo.G(""));
        }

        if (AuthSessionManager.getInstance().getLoginType().equals("")) {
            AppConfig.setLoginResult("");
        }

        if (AppConfig.remoteFakeFinder) {
            goToStartFFRemote();
        }

        AppConfig.setMyDataMode(true);
        AuthSessionManager.getInstance().setLoginType("");

        serviceNext(MyDataMainActivity.class);
    }

    private void endQuaviFen() { // INFO 네트펀넬 탈피 후 앱 설정 조회
        AppLogger.d(TAG, MileageInfo.G(""));

        // Posting END makes the quaviFenState observer call Quavifen.END before the app
        // configuration is fetched.
        introViewModel.quaviFenState.postValue(IntroViewModel.NET_FUNNEL_STATE.END);
        introViewModel.getAppConfigData(this);
    }

    /**
     * QuaviFen 대기 절차를 시작하고, 결과 이벤트 코드별 콜백으로 분기한다.
     */
    public void QuaviFenLibApiListener_ShowDialog() {
        AppLogger.e(TotLoanList.G(""));

        Quavifen.BEGIN(MileageInfo.G(""), TotLoanList.G(""), DialogHelper.getQuavifenKey(this),
                (quavifen, code) -> {
                    try {
                        AppLogger.d(MileageInfo.G(""), TotLoanList.G("") + code + MileageInfo.G("") + quavifen.getResponse().getCode() + TotLoanList.G("") + quavifen.getResponse().getTTL());

                        // Continue events are interim queue updates. ContinueInterval returns
                        // silently, and the other continue codes log the wait statistics and
                        // return, leaving the dialogs open.
                        if (code.isContinue()) {
                            ContinueData nfData = quavifen.getContinueData();

                            if (code == Quavifen.EvnetCode.ContinueInterval) {
                                return;
                            }
                            String acquisitionInfo = MileageInfo.G("")
                                    + nfData.getCurrentWaitTimeSecond() + TotLoanList.G("")
                                    + nfData.getCurrentWaitPercent() + MileageInfo.G("")
                                    + nfData.getCurrentWaitCount() + TotLoanList.G("")
                                    + nfData.getCurrentNextCount() + MileageInfo.G("")
                                    + quavifen.getResponse().getTPS() + TotLoanList.G("")
                                    + quavifen.getResponse().getTTL() + MileageInfo.G("")
                                    + nfData.getAcountNotice() + TotLoanList.G("")
                                    + nfData.getUpdateAcount() + MileageInfo.G("")
                                    + quavifen.getProperty().getUiWaitTimeLimit() + TotLoanList.G("")
                                    + quavifen.getProperty().getUiWaitCountLimit() + MileageInfo.G("")
                                    + quavifen.getProperty().getUiNextCountLimit() + TotLoanList.G("");

                            AppLogger.d(MileageInfo.G(""), TotLoanList.G("") + acquisitionInfo);
                            return;
                        }

                        // Every final event closes the progress and queue dialogs before it is
                        // dispatched.
                        closeProgressDialog();
                        HideNetfennelDialog();

                        // Success codes go to CallbackQuaviFenSuccess, blocking codes to the
                        // blocking dialog only for Block and IpBlock, stop codes to
                        // CallbackQuaviFenStop, and everything else to CallbackQuaviFenError.
                        if (code.isSuccess()) {
                            if (code == Quavifen.EvnetCode.Success) {
                                CallbackQuaviFenSuccess(code);
                            } else if (code == Quavifen.EvnetCode.NotUsed) {
                                CallbackQuaviFenSuccess(code);
                            } else if (code == Quavifen.EvnetCode.Bypass) {
                                CallbackQuaviFenSuccess(code);
                            } else if (code == Quavifen.EvnetCode.ErrorBypass) {
                                CallbackQuaviFenSuccess(code);
                            } else if (code == Quavifen.EvnetCode.ExpressNumber) {
                                CallbackQuaviFenSuccess(code);
                            }
                        } else if (code.isBlocking()) {//BlockingDialog 표시
                            if (code == Quavifen.EvnetCode.Block) {
                                CallBackQuavifenBlockingDialog(code);
                            } else if (code == Quavifen.EvnetCode.IpBlock) {
                                CallBackQuavifenBlockingDialog(code);
                            }
                        } else if (code.isStop()) {
                            CallbackQuaviFenStop(code);
                        } else {
                            CallbackQuaviFenError(code);
                        }
                    } catch (RuntimeException e) {
                        AppLogger.e(MileageInfo.G(""), e.getMessage());
                    }
                }//end EvnetHandler
        );//end call Quavifen.BEGIN
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResult(String value, ArrayList<FakeFinderData> result, Boolean isDangerResult) {
        fakeFinderData = new ArrayList<>(result);
        AppLogger.d(TotLoanList.G(""), MileageInfo.G("") + value + TotLoanList.G("") + result.size());
        if (isReFakeFinder && fakeFinderData.size() == 0) {
            isReFakeFinder = false;
            loginType();
        }
    }

    /**
     * Request code 4104 matches the only case handled in onRequestPermissionsResult.
     */
    protected void reqPermissions() {
        requestPermissions(permissionViewModel.notAgree_totalPermission, 4104);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored during the intro checks; only the branch chooser can be left this way,
        // and that closes every activity.
        if (binding.layoutBranch.getVisibility() == View.VISIBLE) {
            finishActivityAll();
        }
    }

    @Override
    public void onFail() {
        super.onFail();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void startMainActivity() {
        super.startMainActivity();
    }

    public void startDownloadUrl(String url) {
        startActivity(new Intent(MileageInfo.G(""), Uri.parse(url)));
        finish();
    }

    /**
     * This activity is passed as the I3GAsyncResponse, so the device result comes back through
     * i3GProcessFinish; each call uses a new I3GServiceProc.
     */
    public void startI3GService() {
        introViewModel.startI3GService(mContext, this, new I3GServiceProc());
    }
}
