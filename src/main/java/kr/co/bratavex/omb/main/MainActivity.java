/*
 * Hosts the app's main screen: a five-tab bottom bar (report, my banking, shopping mall, life,
 * pay) that swaps reused fragments into main_layout, a top sheet over tapBg that can show a guide
 * web page, and the routing into login screens. Intents from onCreate and onNewIntent set fields
 * such as intentPush, nextUrl and bufIntentGNB, and post values to LiveData. Observers registered
 * in hideProgress (current GNB, device cert state, user cert state, fingerprint availability)
 * react to those values by calling onSelect, showProgress or onItemSelected. After a login,
 * moveNextAfterLogin decides the next destination. State is shared through static AppConfig2
 * fields, the static SelfCertViewModel.registedLoginType and the static dialog fields. onCreate
 * must call initTabViews before anything can reach selectTab, and must call hideProgress before
 * the user cert state is posted.
 */
package kr.co.bratavex.omb.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ai.ui.WebContentFragment;
import com.ai.ui.DeviceCertReissueDialogListener;
import com.ai.ui.SmartLoginDialogListener;
import com.ai.ui.DialogHelper;
import com.ai.ui.PayFragment;
import com.ai.ui.ShoppingMallFragment;
import com.ai.ui.MainPageChangeListener;
import com.ai.ui.UrlEncoder;
import com.ai.ui.ArsAgreeBottomSheet;
import com.ai.ui.BioLoginFragment;
import com.ai.ui.ProgressActionListener;
import com.ai.ui.ShadowHostFragment;
import com.ai.ui.LifeFragment;
import com.ai.ui.GnbSelectListener;
import com.ai.ui.CertLoginFragment;
import com.ai.ui.PrefsHelper;
import com.ai.ui.AppConfig2;
import com.ai.ui.IndexCallback;
import com.ai.ui.MainDialogCallback;
import com.ai.ui.BadgeCountListener;
import com.ai.obf.AuthStateHolder;
import com.ai.ui.AppLogger;
import com.ai.ui.AirBridgeTracker;
import com.ai.ui.MyBankingFragment;
import com.pririra.launcher.PririraConstants;
import com.pririra.launcher.LauncherLinker;
import com.pririra.launcher.LauncherListener;

import java.util.ArrayList;
import java.util.HashMap;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.BannerList;
import kr.co.bratavex.omb.base.BaseMainActivity;
import kr.co.bratavex.omb.base.app.WBApplication;
import kr.co.bratavex.omb.data.AppConfigData;
import kr.co.bratavex.omb.data.main.home.HomeResponse;
import kr.co.bratavex.omb.data.main.home.ext.ProdList;
import kr.co.bratavex.omb.data.selfcert.LoginResponse;
import kr.co.bratavex.omb.data.selfcert.MyBankingResponse;
import kr.co.bratavex.omb.data.welboard.DpstInfo;
import kr.co.bratavex.omb.databinding.ActivityMainBinding;
import kr.co.bratavex.omb.main.home.TopSheetBehavior;
import kr.co.bratavex.omb.main.mybanking.MyBankingFragmentViewModel;
import kr.co.bratavex.omb.view.dialog.BannerDialog;
import kr.co.bratavex.omb.view.intro.IntroActivity;
import kr.co.bratavex.omb.view.login.pay.PayLoginActivity;
import kr.co.bratavex.omb.view.selfcert.SelfCertViewModel;
import kr.co.bratavex.omb.view.web.TransWebActivity;
import kr.co.bratavex.omb.view.web.WebActivity;

/**
 * Serves as the click listener for the bottom-tab layouts, the launcher SDK result listener, the
 * progress action listener that picks a login screen, and the GNB selection listener that onSelect
 * implements.
 */
public class MainActivity extends BaseMainActivity implements View.OnClickListener, LauncherListener, ProgressActionListener, GnbSelectListener {

    /**
     * Static, so it outlives one activity instance until onDestroy resets it; setHomeSheetVisible
     * sets it the first time it gets a non-empty url, so that path opens the expanded guide only
     * once.
     */
    public static boolean homeGuideShown;

    /**
     * Event names that onClick passes to AirBridgeTracker.trackEvent, one per bottom tab.
     */
    private static final String GNB_REPORT = "";
    private static final String GNB_BANKING = "gnb_banking";
    private static final String GNB_LIFE = "";
    private static final String GNB_PRODUCT = "gnb_product";
    private static final String GNB_PAY = "";

    /**
     * Screen ids that onClick, moveNextAfterLogin and the user cert observer pass to
     * dataStroyRequest; reportScreenId is used both by the report tab click and by the
     * not-registered branch of the user cert observer.
     */
    private final String reportScreenId = "SWBAPPHOM000_00AM";
    private final String bankingScreenId = "";
    private final String productScreenId = "";
    private final String lifeScreenId = "";
    /**
     * Service id passed to linker.initPririraSDK both from onActivityResult and from
     * initPririraLauncher.
     */
    private final String pririraServiceId = "bratavex";

    private ActivityMainBinding binding = null;

    private MainViewModel mainViewModel = null;

    private TopSheetBehavior topSheetBehavior = null;

    private MyBankingFragment myBankingFragment;               //마이뱅킹 메인
    /**
     * Created with the activity; initBadgeCount registers a BadgeCountListener on it during
     * onCreate.
     */
    public MyBankingFragmentViewModel myBankingViewModel = new MyBankingFragmentViewModel();

    private LifeFragment lifeFragment;
    private ShoppingMallFragment shoppingFragment;       //쇼핑몰
    private ShadowHostFragment reportFragment;               //보고서
    /**
     * Parallel to tabLabels; the index of each view is the position that selectTab receives: 0
     * report, 1 my banking, 2 shopping mall, 3 life, 4 pay.
     */
    private ArrayList<ImageView> tabIcons;                   //하단탭 아이콘
    private ArrayList<TextView> tabLabels;                   //하단탭 텍스트

    private WebContentFragment guideFragment;
    /**
     * Public static, so other classes can reach the dialog; showBannerPopup assigns it, and
     * onMyBankingDetached dismisses it when the my banking fragment goes away.
     */
    public static BannerDialog bannerDialog;                                    // 메인 배너 팝업
    public static ArsAgreeBottomSheet permissionDialog;
    public static IndexCallback appState;
    private PayFragment payFragment;         //간편결제

    /**
     * Changed from outside through setHomeSheetOpened and cleared by selectTab(0); in selectTab it
     * picks which icon the report button gets while another tab is being selected.
     */
    private boolean homeSheetOpened;

    /**
     * The last position given to selectTab, read back through getCurrentTab.
     */
    public int currentTab = 0;

    /**
     * Static accessors that take the activity as an argument; setLastTab returns the value it
     * stored so a caller can use it inline.
     */
    public static int getLastTab(MainActivity activity) {
        return activity.lastTab;
    }

    public static int setLastTab(MainActivity activity, int mLastSelectTab) {
        activity.lastTab = mLastSelectTab;
        return mLastSelectTab;
    }

    private int lastTab = 0; //마지막 탭

    public static Context getActivityContext(MainActivity activity) {
        return activity.mContext;
    }

    /**
     * Ensures that initPririraLauncher shows the overlay permission bottom sheet at most once per
     * activity instance, even though the launcher is initialised after every login.
     */
    private boolean bFirstShow_Permission_Dlg = true;
    /**
     * Set only by recvLauncherResult; both places that call initPririraSDK check it so the SDK
     * isn't initialised again once a result has arrived.
     */
    private boolean isPririraInited = false;
    private LauncherLinker linker = null;
    /**
     * The tab name taken from an auto-logout intent's SELECT_GNB; moveNextAfterLogin posts it to
     * mCurrentGNB after the user logs in again and then clears it.
     */
    private String bufIntentGNB = "";
    private boolean bLoginStatePauseState = false;    // 앱이 Pause 상태에서의 로그인 상태

    /**
     * True while a login was started for the pay tab; moveNextAfterLogin then goes to PAY instead
     * of my banking, and the result of request 4169 sets or clears it.
     */
    private boolean isPayLogin = false;

    /**
     * Comes from the INTENT_PUSH extra; onNewIntent only ever sets it to true, and
     * handlePushIntent clears it once the push destination has been handled.
     */
    protected boolean intentPush = false;

    /** 디바이스 인증서 확인 결과를 받는 핸들러 */
    private final android.os.Handler deviceCertHandler = handler;

    public static WebContentFragment getGuideFragment(MainActivity activity) {
        return activity.guideFragment;
    }

    public static ActivityMainBinding getBinding(MainActivity activity) {
        return activity.binding;
    }

    /**
     * Lets other classes open the my banking tab through the private showMyBankingTab.
     */
    public static void showMyBankingTabFor(MainActivity activity, String selectTab, boolean isRefreshAccountList) {
        activity.showMyBankingTab(selectTab, isRefreshAccountList);
    }

    /**
     * Returns the value it stores; selectTab reads the flag to pick the report icon.
     */
    public static boolean setHomeSheetOpened(MainActivity activity, boolean opened) {
        activity.homeSheetOpened = opened;
        return opened;
    }

    /**
     * Builds the binding and view model, reads the launch extras, creates the tab fragments and
     * the guide, registers observers and sets the initial user cert state, which then drives which
     * tab or login screen appears.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before initTabViews, the top sheet setup and every later
        // selectTab call, all of which read views from it.
        binding = DataBindingUtil.setContentView(MainActivity.this, R.layout.activity_main);
        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        binding.setVm(mainViewModel);
        binding.setLifecycleOwner(this);

        // checkIntroRequired reads this flag, so it is set before handleDeepLink runs at the end
        // of onCreate.
        AppConfig2.introShown = true;

        AppConfig2.setInBackground(false);
        // Fills tabIcons and tabLabels; this must happen before hideProgress registers observers
        // that can reach selectTab, which iterates both lists.
        initTabViews();
        initBadgeCount();
        intentPush = getIntent().getBooleanExtra("INTENT_PUSH", false);
        // Static, so the login type read from the launch intent is what showProgress,
        // showMyBankingTab, showReportTab and onNewIntent compare against later; it is null when
        // the extra is absent.
        SelfCertViewModel.registedLoginType = getIntent().getStringExtra("LOGIN_TYPE");

        if (getIntent().hasExtra("KEY_MOVE_NEXT_URL") &&
                !TextUtils.isEmpty(getIntent().getStringExtra("KEY_MOVE_NEXT_URL"))) {
            // Kept until showReportTab or moveNextAfterLogin opens it as a menu id and sets it
            // back to null.
            nextUrl = getIntent().getStringExtra("KEY_MOVE_NEXT_URL");
        }

        //Fragment
        reportFragment = new ShadowHostFragment();
        // Each tab fragment is created once and reused; the show methods either refresh the
        // visible instance or replace the container with the same instance.
        lifeFragment = new LifeFragment();
        myBankingFragment = new MyBankingFragment<>();
        shoppingFragment = new ShoppingMallFragment();
        payFragment = new PayFragment();

        // Despite its name, this call registers the LiveData observers; it runs before the cert
        // checks and the userCertState posts below, so those results reach the observers.
        hideProgress();

        guideFragment = new WebContentFragment();
        // commitAllowingStateLoss lets the transaction go through even if the activity state has
        // already been saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.guideView, guideFragment)
                .commitAllowingStateLoss();

        topSheetBehavior = TopSheetBehavior.from(binding.tapBg);
        // MainPageChangeListener receives the sheet's state changes; the sheet view stays hidden
        // until setHomeSheetVisible(true, ...) shows it.
        topSheetBehavior.setTopSheetCallback(new MainPageChangeListener(this));

        binding.tapBg.setVisibility(View.GONE);

        // 3: 펼침 상태
        binding.expandTop.setOnClickListener(v -> topSheetBehavior.setState(TopSheetBehavior.STATE_EXPANDED));


        binding.tvHomeContiue.setVisibility(View.INVISIBLE);

        // When the stored preference read here holds a value, the guide page opens over the screen
        // with the bottom bar hidden, and the KEY_FIRST_GUIDE value in PREF_COMMON is rewritten.
        if (!"".equals(PrefsHelper.getString(this, "", "", ""))) {//최초 가이드 페이지 노출
            topSheetBehavior.setState(TopSheetBehavior.STATE_EXPANDED);
            binding.bottom.setVisibility(View.GONE);
            guideFragment.loadUrl(WebContentFragment.BASE_URL);
            PrefsHelper.putString(this
                    , "PREF_COMMON"
                    , "KEY_FIRST_GUIDE"
                    , "");
        }

        // With a REQ_LOGIN extra, only a true value starts the cert check, and a false one posts
        // nothing; without the extra, a null or empty login type posts NOT_REGISTERED and any
        // other type posts REGISTERED, and the userCertState observer picks the report tab or a
        // login screen from that.
        if (getIntent().hasExtra("REQ_LOGIN")) {
            if (getIntent().getBooleanExtra("REQ_LOGIN", false)) checkUserCertAndLoginMethod();
        } else {
            if (TextUtils.isEmpty(SelfCertViewModel.registedLoginType)) {
                scvm.userCertState.postValue(SelfCertViewModel.USER_CERT.NOT_REGISTERED);
            } else if (TextUtils.isEmpty(SelfCertViewModel.registedLoginType)) {
                scvm.userCertState.postValue(SelfCertViewModel.USER_CERT.NOT_REGISTERED);
            } else {
                scvm.userCertState.postValue(SelfCertViewModel.USER_CERT.REGISTERED);
            }
        }
        // Runs last so that the login type, the fragments and the observers already exist when a
        // deep link is opened.
        handleDeepLink();
    }

    /**
     * Shows or hides the home sheet. A non-empty url also shows the continue label and, the first
     * time only, expands the guide. The final check always hides the sheet for a logged-in user:
     * for example, visible=true with url "a" while logged in shows the sheet and then sets it back
     * to GONE.
     */
    public void setHomeSheetVisible(boolean visible, String url) {
        if (visible) {
            binding.tapBg.setVisibility(View.VISIBLE);

            // Only logs the intro button name, and only when a home response message is present.
            if (HomeResponse.getInstance().getMsg() != null) {
                String btnStr = HomeResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getIntroBtnNm();
                AppLogger.logDebug(TAG, DpstInfo.decode("") + btnStr);
            }

            if (url != null && !url.isEmpty()) {
                // Guarded by the static homeGuideShown, so later calls with a url only show the
                // continue label.
                if (!homeGuideShown) {
                    homeGuideShown = true;

                    topSheetBehavior.setState(TopSheetBehavior.STATE_EXPANDED);
                    binding.bottom.setVisibility(View.GONE);
                    guideFragment.loadUrl(null);
                }
                binding.tvHomeContiue.setVisibility(View.VISIBLE);
            } else {
                binding.tvHomeContiue.setVisibility(View.GONE);
            }
        } else {
            binding.tapBg.setVisibility(View.GONE);
        }

        if (isLoginNWelBankUser()) {
            binding.tapBg.setVisibility(View.GONE);
        }
    }

    /**
     * Highlights the tab at position 0..4 and un-highlights the others. On every call the report
     * button gets its icon and label again from the login state and homeSheetOpened. For example,
     * selecting position 1 while logged in with homeSheetOpened true gives btnReport ic_report_32.
     * Selecting position 0 first clears homeSheetOpened, so that case always uses the gnb_report
     * or gnb_home drawable.
     */
    private void selectTab(int position) {

        if (position == 0) {
            homeSheetOpened = false;
        }

        for (int index = 0; index < tabIcons.size(); index++) {
            if (index == position) {
                if (homeSheetOpened) {
                    if (isLogin()) {
                        binding.btnReport.setImageResource(R.drawable.ic_report_32);
                        binding.tvReport.setText(ProdList.decode(""));
                    } else {
                        binding.btnReport.setImageResource(R.drawable.gnb_home_background);
                        binding.tvReport.setText(DpstInfo.decode(""));
                    }
                } else {
                    if (isLogin()) {
                        binding.btnReport.setImageResource(R.drawable.gnb_report_background);
                        binding.tvReport.setText(ProdList.decode(""));
                    } else {
                        binding.btnReport.setImageResource(R.drawable.gnb_home_background);
                        binding.tvReport.setText(DpstInfo.decode(""));
                    }
                }
                tabIcons.get(index).setSelected(true);
                tabLabels.get(index).setSelected(true);
                // The selected label gets the extra-bold font and every other label the bold one,
                // so the weight shows which tab is current.
                Typeface mTypeface = ResourcesCompat.getFont(this, R.font.nanum_square_otf_extra_bold);
                tabLabels.get(index).setTypeface(mTypeface);
            } else {
                tabIcons.get(index).setSelected(false);
                tabLabels.get(index).setSelected(false);
                Typeface mTypeface = ResourcesCompat.getFont(this, R.font.nanum_square_otf_bold);
                tabLabels.get(index).setTypeface(mTypeface);
            }
        }

        // Stored after the loop; getCurrentTab and other callers read it as the highlighted
        // position.
        currentTab = position;
    }

    /**
     * Dispatches on the request codes this activity uses. 4113 and 4114 are login returns. 4165
     * returns to pay. 4194 is the overlay permission settings screen. 4197 is the ending popup
     * started by onBackPressed. 4169 is PayLoginActivity, started by startPayLogin.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 4113:
            case 4114:
                // Continues the post-login flow only if the login actually succeeded, whatever
                // resultCode says.
                if (isLoginNWelBankUser()) processAfterLogin();
                break;
            case 4165:
                if (isLoginNWelBankUser())
                    onSelect(MainViewModel.SELECT_GNB.PAY, null, false);
                break;
            case 4194: //다른 앱 위에 표시 권한 설정 화면에서 돌아온 경우
                // linker is only assigned in initPririraLauncher after its API-level check, so on
                // devices below Android O it stays null and this branch is skipped.
                if (Settings.canDrawOverlays(this) && linker != null) {
                    AppLogger.logDebug(TAG, ProdList.decode(""));
                    // 콜게이트 SDK initialize
                    String server = PririraConstants.PRIRIRA_PRODUCTION_SERVER;
                    if (!isPririraInited)
                        linker.initPririraSDK(pririraServiceId, server);
                }
                break;

            case 4197:
                if (resultCode == RESULT_OK) {
                    // An OK result from the ending popup closes every activity, so pressing back
                    // then exits the app.
                    finishActivityAll();
                }
                break;
            case 4169:
                if (resultCode == RESULT_OK) {
                    isPayLogin = true;
                    // Pay login succeeded; because isPayLogin stays true, moveNextAfterLogin
                    // (reached through processAfterLogin) posts PAY.
                    processAfterLogin();
                } else {
                    isPayLogin = false;
                    // On a cancelled pay login this goes to my banking with the refresh flag
                    // false, which for a logged-out user ends in checkCertAndEnter.
                    onSelect(MainViewModel.SELECT_GNB.MY_BANKING, null, false);
                }
                break;
        }
    }

    /**
     * Shows the report tab, then opens the pending nextUrl only when no login type is registered
     * or the user is already logged in. A registered but logged-out user keeps nextUrl, so
     * moveNextAfterLogin can open it after the login.
     */
    private void showReportTab() {
        getSupportFragmentManager().beginTransaction().replace(R.id.main_layout, reportFragment).commitAllowingStateLoss();
        selectTab(0);

        if ((TextUtils.isEmpty(SelfCertViewModel.registedLoginType) || isLogin()) && !TextUtils.isEmpty(nextUrl)) {
            moveToWebByMenuId(nextUrl);
            nextUrl = null;
        }
    }

    @Override
    public void onBackPressed() {
        // 3: 펼침, 4: 접힘
        if (topSheetBehavior.getState() == TopSheetBehavior.STATE_EXPANDED) {
            topSheetBehavior.setState(TopSheetBehavior.STATE_COLLAPSED);
        } else {
            // Only a logged-in user whose login response asks for an ending popup sees
            // TransWebActivity before exiting; every other path calls finishBackPressed directly.
            if (isLoginNWelBankUser()) {
                if (LoginResponse.getInstance().getMsg() != null) {
                    if ("".equals(LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getEndingPopUpYn())) {
                        // The popup path from the login response is appended to AppConfig2.baseUrl
                        // and then encoded into PARAM_URL.
                        String url = AppConfig2.baseUrl + LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getEndingPopUpUrl();
                        Intent i = new Intent(this, TransWebActivity.class);
                        i.putExtra("PARAM_URL", UrlEncoder.encode(url));
                        i.putExtra("ENDING_POPUP", true);
                        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        // Request code 4197 is handled in onActivityResult, which closes every
                        // activity on RESULT_OK.
                        startActivityForResult(i, 4197);
                    } else {
                        finishBackPressed();
                    }
                } else {
                    finishBackPressed();
                }
            } else {
                finishBackPressed();
            }
        }
    }

    @Override
    public void moveNextAfterLogin() {
        AppLogger.logWarning(TAG, DpstInfo.decode(""));
        // Runs after every login; bFirstShow_Permission_Dlg and isPririraInited keep the
        // permission sheet and the SDK init from repeating.
        initPririraLauncher();
        if (getIntent() != null && isPayLogin) {//간편결제 페이지 로그인 이면
            // Posting PAY makes the mCurrentGNB observer call onSelect(PAY), which now finds the
            // user logged in and shows the pay fragment.
            mainViewModel.mCurrentGNB.postValue(MainViewModel.SELECT_GNB.PAY);
            isPayLogin = false;
            return;
        }

        if (!TextUtils.isEmpty(AppConfig2.pendingMenuUrl)) {
            // A pending menu url set elsewhere overrides the nextUrl from the launch intent.
            nextUrl = AppConfig2.pendingMenuUrl;
        }

        AppLogger.logWarning(TAG, ProdList.decode("") + nextUrl);
        // A url made only of spaces counts as empty here, so the flow falls through to the
        // auto-logout or default branch.
        if (nextUrl != null && nextUrl.trim().length() > 0) {
            moveToWebByMenuId(nextUrl);
            nextUrl = null;
            // Both holders are cleared so the same menu isn't opened again on the next login.
            AppConfig2.pendingMenuUrl = "";
        } else if (isFromAutoLogout) {
            isFromAutoLogout = false;
            if (bufIntentGNB.length() > 0) {
                mainViewModel.mCurrentGNB.postValue(MainViewModel.SELECT_GNB.fromName(bufIntentGNB));
                bufIntentGNB = "";
            }
        } else {
            showMyBankingTab(null, false);
            dataStroyRequest(DpstInfo.decode(""), bankingScreenId, ProdList.decode(""), "");
            reissuanceCert(); //디바이스 인증서 재발급
            // Handled in priority order: a pending push, then a stored deep link, which is cleared
            // after use, then whatever nextPage decides.
            if (intentPush) {
                handlePushIntent();
            } else if (!TextUtils.isEmpty(AppConfig2.deepLinkUrl)) {
                openLinkUrl(AppConfig2.deepLinkUrl);
                AppConfig2.deepLinkUrl = "";
            } else {
                nextPage();
            }
        }
    }

    @Override
    public void onItemSelected(int loginType) {

        topSheetBehavior.setState(TopSheetBehavior.STATE_COLLAPSED);//홈탭 닫기
        binding.tapBg.setVisibility(View.GONE);

        AppLogger.logWarning(TAG, ProdList.decode("") + loginType);
        if (loginType == 0 || loginType == 1) {
            Bundle bundle = new Bundle();

            // A new login fragment and its arguments are built only when the container doesn't
            // already hold that type; otherwise the fragment already there is passed to replace
            // again.
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.main_layout);
            if (loginType == 1) {
                if (!(currentFragment instanceof BioLoginFragment)) {
                    currentFragment = new BioLoginFragment();

                    boolean isCertBioValue = true;
                    // Defaults to true when isAvailableCertBio has no value yet.
                    if (scvm.isAvailableCertBio.getValue() != null)
                        isCertBioValue = scvm.isAvailableCertBio.getValue();

                    bundle.putBoolean(DpstInfo.decode(""), isCertBioValue);
                    bundle.putString("INTENT_BANKID_CALLPAGE", ProdList.decode(""));
                    bundle.putBoolean("INTENT_PUSH", intentPush);
                    currentFragment.setArguments(bundle);
                }
            } else {
                if (!(currentFragment instanceof CertLoginFragment)) {
                    currentFragment = new CertLoginFragment();
                    bundle.putString("INTENT_BANKID_CALLPAGE", DpstInfo.decode(""));
                    bundle.putBoolean("INTENT_PUSH", intentPush);
                    currentFragment.setArguments(bundle);
                }
            }
            // The "LOGIN" tag lets onResume find this fragment with findFragmentByTag after the
            // login completes.
            getSupportFragmentManager().beginTransaction().replace(R.id.main_layout, currentFragment, "LOGIN").commitAllowingStateLoss();
        } else if (loginType == 2) {
            //로그인 화면으로
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("PARAM_URL", UrlEncoder.buildMenuUrl(ProdList.decode("")));
            intent.putExtra("INTENT_BANKID_CALLPAGE", DpstInfo.decode(""));
            intent.putExtra("INTENT_PUSH", intentPush);
            startActivity(intent);
        }
        // Every login type highlights the my banking tab.
        selectTab(1);
    }

    //앱 실행 중 새로 Intent 들어온 경우
    @Override
    public void onNewIntent(Intent intent) {
        // setIntent makes later getIntent calls, including those in the mCurrentGNB observer, read
        // this intent and its SELECT_TAB extra.
        super.onNewIntent(intent);
        setIntent(intent);
        AppLogger.logDebug(TAG, DpstInfo.decode("") + getIntent().getData());
        AppLogger.logDebug(TAG, ProdList.decode("") + AppConfig2.callPage);
        AppLogger.logDebug(TAG, DpstInfo.decode("") + AppConfig2.nativeLinkUrl);

        //푸시로 앱 실행했을경우
        if (getIntent().hasExtra("INTENT_PUSH") &&
                getIntent().getBooleanExtra("INTENT_PUSH", false)) {
            intentPush = getIntent().getBooleanExtra("INTENT_PUSH", false);
        }

        if (intent != null) {
            if (intent.hasExtra("IS_FROM_AUTOLOGOUT") &&
                    intent.getBooleanExtra("IS_FROM_AUTOLOGOUT", false)) {
                // Auto-logout path: checkDeviceCert reports back through deviceCertHandler and the
                // deviceCertState observer, and the requested tab is buffered until
                // moveNextAfterLogin.
                isFromAutoLogout = true;
                isPayLogin = false;

                AuthStateHolder.getInstance().setBioHandler(deviceCertHandler);
                scvm.checkDeviceCert(this);
                if (intent.hasExtra("SELECT_GNB") &&
                        intent.getStringExtra("SELECT_GNB") != null &&
                        intent.getStringExtra("SELECT_GNB").length() > 0
                ) {
                    bufIntentGNB = intent.getStringExtra("SELECT_GNB");
                }
            } else {
                if (intent.hasExtra("SELECT_TAB") &&
                        intent.getStringExtra("SELECT_TAB") != null &&
                        intent.getStringExtra("SELECT_TAB").length() > 0) {
                    if (getIntent() != null) {
                        // After setIntent this is the same intent object; the SELECT_TAB extra
                        // stays on it for the mCurrentGNB observer, which reads it when the GNB
                        // post below arrives.
                        getIntent().putExtra("SELECT_TAB", intent.getStringExtra("SELECT_TAB"));
                        AppLogger.logWarning(ProdList.decode(""), DpstInfo.decode("") + getIntent().getStringExtra("SELECT_TAB"));
                    }
                }

                if (intent.hasExtra("SELECT_GNB") &&
                        intent.getStringExtra("SELECT_GNB") != null &&
                        intent.getStringExtra("SELECT_GNB").length() > 0) {
                    // Posting the GNB triggers the observer in hideProgress, which calls onSelect
                    // for that tab.
                    mainViewModel.mCurrentGNB.postValue(MainViewModel.SELECT_GNB.fromName(intent.getStringExtra("SELECT_GNB")));
                    AppLogger.logWarning(ProdList.decode(""), DpstInfo.decode("") +
                            MainViewModel.SELECT_GNB.fromName(intent.getStringExtra("SELECT_GNB")));
                }
            }

            //처리된 Intent값 삭제
            intent.removeExtra("SELECT_GNB");

            if (intent.hasExtra("INTENT_WEB_LOGIN") && !TextUtils.isEmpty(intent.getStringExtra("INTENT_WEB_LOGIN"))) {
                // The extra is removed before acting on it, so it takes effect once; only a
                // logged-in user continues to the post-login destination.
                intent.removeExtra("INTENT_WEB_LOGIN");
                //로그인 상태인 경우에만 "이후 화면" 유지
                if (isLogin()) {
                    AppLogger.logWarning(TAG, ProdList.decode(""));
                    moveNextAfterLogin();
                }
            } else {
                // A push for a logged-in user goes straight to its target. For a logged-out user
                // the route is one of three: the smart-login case, which swaps the login fragment
                // for a web login or asks through a dialog; an auth type starting with "2", which
                // logs out; or otherwise a refreshed login screen.
                if (intentPush) {
                    if (isLogin()) {
                        handlePushIntent();
                    } else if ("".equals(AppConfig2.smartLoginId)) {
                        Fragment currentFrag = getSupportFragmentManager().findFragmentById(R.id.main_layout);
                        // Because && binds tighter than ||, a CertLoginFragment in the container
                        // matches on its own, and a BioLoginFragment matches only together with
                        // the login-type check.
                        if (DpstInfo.decode("").equals(SelfCertViewModel.registedLoginType) && currentFrag instanceof BioLoginFragment
                                || currentFrag instanceof CertLoginFragment) {
                            getSupportFragmentManager().beginTransaction()
                                    .remove(currentFrag)
                                    .commitNow();
                            Intent i = new Intent(this, WebActivity.class);
                            i.putExtra("PARAM_URL", UrlEncoder.buildMenuUrl(ProdList.decode("")));
                            i.putExtra("INTENT_BANKID_CALLPAGE", DpstInfo.decode(""));
                            i.putExtra("INTENT_BANKID_SMARTLOGIN", true);
                            i.putExtra("INTENT_PUSH", intentPush);
                            startActivity(i);
                        } else {
                            DialogHelper.showAlert(mContext, mContext.getString(R.string.smart_login_dialog_txt2)
                                    , new SmartLoginDialogListener(this, currentFrag));
                        }
                    } else if (AppConfig2.loginAuthType.startsWith("2")) {
                        requestLogout(this, 1);
                    } else {
                        Fragment currentFrag = getSupportFragmentManager().findFragmentById(R.id.main_layout);
                        if (ProdList.decode("").equals(SelfCertViewModel.registedLoginType)) {
                            getSupportFragmentManager().beginTransaction().remove(currentFrag).commitNow();
                            // Nulling the reference after removing the fragment makes the
                            // instanceof check below fail, so the code falls through to
                            // showMyBankingTab.
                            currentFrag = null;
                        }

                        if (currentFrag instanceof CertLoginFragment || currentFrag instanceof BioLoginFragment) {
                            // Detaching and attaching the same fragment tears down and rebuilds
                            // its view, so the existing login screen shows again from the start.
                            getSupportFragmentManager().beginTransaction().detach(currentFrag).attach(currentFrag).commit();
                        } else {
                            showMyBankingTab(null, false);
                        }
                    }
                }

                // The same gate as in showReportTab: a pending menu opens now only without a
                // registered login type or with an active login, and is then cleared.
                if ((TextUtils.isEmpty(SelfCertViewModel.registedLoginType) || isLogin()) && !TextUtils.isEmpty(AppConfig2.pendingMenuUrl)) {
                    openLinkUrl(UrlEncoder.buildMenuUrl(AppConfig2.pendingMenuUrl));
                    AppConfig2.pendingMenuUrl = "";        //초기화
                }
            }

            Uri data = intent.getData();
            AppLogger.logWarning(TAG, DpstInfo.decode("") + data);
            // A deep link that arrives with a running activity is opened at once from its query
            // parameter, without the intro check that handleDeepLink applies.
            if (data != null) {
                String intentData = data.getQueryParameter(ProdList.decode(""));
                AppLogger.logWarning(TAG, DpstInfo.decode("") + intentData);
                if (intentData != null && intentData.trim().length() > 0) {
                    AppConfig2.deepLinkUrl = intentData;
                    openLinkUrl(AppConfig2.deepLinkUrl);
                    AppConfig2.deepLinkUrl = "";        //초기화
                }
            }
        }
    }

    /**
     * The static bannerLoading flag blocks re-entry: this method sets it and returns early while
     * it is set, and within this class only onMyBankingDetached clears it.
     */
    public void showBannerPopup() {
        if (AppConfig2.bannerLoading) {
            return;
        }

        setBannerLoading(true);

        MyBankingResponse.Msg myBankingData = MyBankingResponse.getInstance().getMsg();
        if (myBankingData != null) {
            myBankingData.getBody().getRES_DATA_PART().getEvtPopYn();
            ArrayList<BannerList> bannerLists
                    = myBankingData.getBody().getRES_DATA_PART().getBannerLists();

            // The banner appears only when the my banking response has banners, the my banking
            // fragment is in the container and the user is logged in; in every other case
            // bannerDialog stays null or is reset to null.
            if (bannerLists != null && bannerLists.size() > 0) {
                Fragment currentFrag = getSupportFragmentManager()
                        .findFragmentById(R.id.main_layout);
                if (currentFrag instanceof MyBankingFragment) {     //마이뱅킹일때만 뜨는 팝업
                    try {
                        bannerDialog = new BannerDialog(this);

                        if (isLoginNWelBankUser()) {
                            bannerDialog.show();
                        } else {
                            bannerDialog = null;
                        }
                    } catch (IllegalStateException e) {
                        AppLogger.logWarning(TAG, ProdList.decode("") + e.getMessage().toString());
                        if (bannerDialog.isShowing()) {
                            bannerDialog.dismiss();
                        }
                        bannerDialog = null;
                    }
                }
            }
        }
    }

    /**
     * A logged-in user gets the pay fragment, refreshed in place if it is already visible, and tab
     * 4 highlighted. A logged-out user gets the pay login, and isPayLogin makes the later
     * post-login flow land on PAY.
     */
    public void requestPayLogin(boolean openQrScanner) {
        if (isLoginNWelBankUser()) {
            if (payFragment != null && payFragment.isVisible()) {
                payFragment.refresh();
            } else {
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.main_layout, payFragment)
                        .commitAllowingStateLoss();
            }

            selectTab(4);
            binding.tapBg.setVisibility(View.GONE);
        } else {
            isPayLogin = true;
            isReqLoginFromWeb = true;
            startPayLogin();
        }
    }

    /**
     * Consumed by the NOT_REGISTERED/UNAVAILABLE branch of the userCertState observer, which shows
     * the register confirmation and resets the flag.
     */
    private boolean isReqLoginFromWeb = false;

    public void requestLoginFromWeb(boolean mRequestLogin) {
        isReqLoginFromWeb = mRequestLogin;
        // The cert check ends in a deviceCertState or userCertState update, which the observers
        // registered in hideProgress handle.
        checkUserCertAndLoginMethod();
    }

    /**
     * Reads the launch intent's data URI. When its query parameter holds a link, the link is saved
     * in AppConfig2.deepLinkUrl and opened at once, unless the intro has to run first; in that
     * case it stays stored, and moveNextAfterLogin opens it after login.
     */
    public void handleDeepLink() {
        if (getIntent() != null) {
            Uri data = getIntent().getData();
            if (data != null) {

                String intentData = data.getQueryParameter(ProdList.decode(""));
                String path = "";
                if (intentData != null && !"".equals(intentData)) {
                    AppConfig2.deepLinkUrl = intentData;
                    AppLogger.logDebug(DpstInfo.decode(""), AppConfig2.deepLinkUrl);
                    if (!checkIntroRequired()) {
                        //Intro 화면이 아닌 정상적인 화면에서의 처리
                        openLinkUrl(AppConfig2.deepLinkUrl);
                        AppConfig2.deepLinkUrl = "";        //초기화
                    }
                    return;
                }

                if (data.toString().endsWith(ProdList.decode("")) && !checkIntroRequired()) {
                    AppLogger.logInfo(DpstInfo.decode(""));
                }

                String dataStr = data.toString();
                if (dataStr.contains(ProdList.decode(""))) {
                    if (dataStr.indexOf(DpstInfo.decode("")) != -1) {
                        path = dataStr.substring(dataStr.indexOf(ProdList.decode("")), dataStr.length())
                                .replace(DpstInfo.decode(""), "");
                    }
                } else if (dataStr.contains(ProdList.decode(""))
                        && dataStr.indexOf(DpstInfo.decode("")) != -1) {
                    path = dataStr.substring(dataStr.indexOf(ProdList.decode("")), dataStr.length())
                            .replace(DpstInfo.decode(""), "");
                    if (!path.contains("")) {
                        path = "" + path;
                    }
                }
                AppLogger.logTrace(ProdList.decode("") + path);
            }
        }
    }

    //GNB click event
    @Override
    public void onSelect(MainViewModel.SELECT_GNB clickTab, String clickTabCallPage, boolean openQrScanner) {
        AppLogger.logDebug(DpstInfo.decode(""), ProdList.decode("") + clickTab + DpstInfo.decode("") + clickTabCallPage + ProdList.decode(""));
        switch (clickTab) {
            case REPORT:
                showReportTab();
                break;

            case MY_BANKING:
                if (clickTabCallPage != null)
                    if (clickTabCallPage.trim().length() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("SELECT_TAB", clickTabCallPage);
                    }
                // For example, onSelect(MY_BANKING, null, false) for a logged-out user reaches
                // checkCertAndEnter, because the refresh flag is false.
                showMyBankingTab(clickTabCallPage, openQrScanner);

                break;

            case SHOPPING_MALL:
                showShoppingTab(clickTabCallPage);
                break;

            case LIFE:
                showLifeTab();
                break;

            case PAY:
                requestPayLogin(openQrScanner);
                break;

        }

    }

    /**
     * Sets up the launcher SDK on Android O and above. A NullPointerException from the
     * LauncherLinker constructor leaves linker null and skips everything else. Without overlay
     * permission, the permission sheet opens once; with permission, the SDK is initialised unless
     * a launcher result has already arrived.
     */
    public void initPririraLauncher() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;

        // 콜게이트 초기화
        try {
            linker = new LauncherLinker(getApplicationContext(), this);
        } catch (NullPointerException e) {
            linker = null;
        }

        if (linker != null) {
            HashMap<String, String> mapDrawPermissionData = UrlEncoder.getPrefMap(this, "draw_permission_pref_popup_data");
            // The saved draw-permission popup data must exist and its stored value must differ
            // from the compared one before permission is checked at all.
            if (mapDrawPermissionData != null
                    && !ProdList.decode("").equals(mapDrawPermissionData.get(DpstInfo.decode("")))) {

                if (!Settings.canDrawOverlays(this)) {
                    if (bFirstShow_Permission_Dlg && !WBApplication.getInstance().isPopupSuppressed()) {

                        permissionDialog = new ArsAgreeBottomSheet();
                        permissionDialog.show(getSupportFragmentManager(), ProdList.decode(""));

                        // MainDialogCallback receives the sheet's close event; the flag below
                        // keeps the sheet from showing again in this activity.
                        permissionDialog.setBottomSheetCloseListener(new MainDialogCallback(this));

                        bFirstShow_Permission_Dlg = false;
                    }
                } else {
                    AppLogger.logWarning(TAG, DpstInfo.decode(""));

                    String server = PririraConstants.PRIRIRA_PRODUCTION_SERVER;
                    if (!isPririraInited) {
                        AppLogger.logDebug(TAG, ProdList.decode(""));
                        linker.initPririraSDK(pririraServiceId, server);
                    }
                }
            }
        }
    }

    /**
     * A registered user gets the sheet hidden and a login screen from showProgress. Otherwise,
     * depending on a stored preference, it either runs the cert check again or asks the user to
     * register and opens the cert registration menu in WebActivity.
     */
    private void checkCertAndEnter() {
        if (scvm.userCertState.getValue() != null && scvm.userCertState.getValue() == SelfCertViewModel.USER_CERT.REGISTERED) {
            binding.tapBg.setVisibility(View.GONE);    //홈시트 닫기

            showProgress();
        } else if ("".equals(PrefsHelper.getString(this, "", "", ""))) {
            checkUserCertAndLoginMethod();    //인증서 체크
        } else {
            DialogHelper.showConfirm(this, getString(R.string.need_to_regist), (i, dialog) -> {
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("PARAM_URL", UrlEncoder.buildMenuUrl(AppConfigData.getInstance().getAPP_REQUEST_INFO().getHp_cert_menuId()));
                startActivity(intent);
            }, R.string.btn_register, true);
        }
    }

    @Override
    public void showProgress() {
        // 등록된 로그인 방식에 따라 로그인 화면 선택
        if (DpstInfo.decode("").equals(SelfCertViewModel.registedLoginType)) {
            onItemSelected(2);
        } else if ("03".equals(SelfCertViewModel.registedLoginType) && UrlEncoder.hasBioCredential(this)) {
            AuthStateHolder.getInstance().setBioHandler(selfCertHandler);
            AuthStateHolder.getInstance().checkBiometricType(this);
        } else {
            //인증서(Default)
            onItemSelected(0);
        }
    }

    private void initTabViews() {
        ////아이콘 배열
        tabIcons = new ArrayList<>();
        tabIcons.add(binding.btnReport);
        tabIcons.add(binding.btnMyBanking);
        tabIcons.add(binding.btnShoppingMall);
        tabIcons.add(binding.btnLife);
        tabIcons.add(binding.btnPay);

        ////텍스트 배열
        tabLabels = new ArrayList<>();
        tabLabels.add(binding.tvReport);
        tabLabels.add(binding.tvMyBanking);
        tabLabels.add(binding.tvShoppingMall);

        tabLabels.add(binding.tvLife);
        tabLabels.add(binding.tvPay);

        binding.llReport.setOnClickListener(this);
        binding.llBenefit.setOnClickListener(this);
        binding.llMyBanking.setOnClickListener(this);
        binding.llShoppingMall.setOnClickListener(this);
        // The life tab's clicks come through llBenefit, which onClick maps to LIFE.
        binding.llPay.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_report: {
                onSelect(MainViewModel.SELECT_GNB.REPORT, null, false);
                AirBridgeTracker.trackEvent(GNB_REPORT);
                dataStroyRequest(DpstInfo.decode(""), reportScreenId, ProdList.decode(""), "");
                break;
            }
            case R.id.ll_my_banking: {
                // Calls showMyBankingTab directly with the refresh flag true, so a logged-out user
                // goes through the registration check instead of checkCertAndEnter.
                showMyBankingTab(null, true);
                AirBridgeTracker.trackEvent(GNB_BANKING);
                dataStroyRequest(DpstInfo.decode(""), bankingScreenId, ProdList.decode(""), "");
                break;
            }
            case R.id.ll_shopping_mall: {
                onSelect(MainViewModel.SELECT_GNB.SHOPPING_MALL, null, false);
                AirBridgeTracker.trackEvent(GNB_PRODUCT);
                dataStroyRequest(DpstInfo.decode(""), productScreenId, ProdList.decode(""), "");
                break;
            }
            case R.id.ll_benefit: {
                onSelect(MainViewModel.SELECT_GNB.LIFE, null, false);
                AirBridgeTracker.trackEvent(GNB_LIFE);
                dataStroyRequest(DpstInfo.decode(""), lifeScreenId, ProdList.decode(""), "");
                break;
            }
            case R.id.ll_pay: {
                requestPayLogin(true);
                AirBridgeTracker.trackEvent(GNB_PAY);
                break;
            }
        }
    }

    /**
     * Logged in: passes a non-blank selectTab as the SELECT_TAB argument, switches the inner tab
     * if the fragment is already visible, or replaces the container otherwise. Logged out: with
     * the refresh flag, it leaves an open login fragment alone or sets the cert state; without it,
     * it calls checkCertAndEnter.
     */
    private void showMyBankingTab(String selectTab, boolean isRefreshAccountList) {
        if (isLoginNWelBankUser()) {
            if (selectTab != null) {
                if (selectTab.trim().length() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("SELECT_TAB", selectTab);
                    myBankingFragment.setArguments(bundle);
                }
            }

            if (myBankingFragment != null && myBankingFragment.isVisible()) {
                if (!TextUtils.isEmpty(selectTab)) {
                    myBankingFragment.selectMyBankingTab(MainViewModel.SELECT_MY_BANKING.fromName(selectTab));
                }
            } else {
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.main_layout, myBankingFragment, ProdList.decode(""))
                        .commitAllowingStateLoss();
            }

            selectTab(1);
            binding.tapBg.setVisibility(View.GONE);    //홈 탭 Main보다 위에 있어 event 가림으로 인해 gone 처리

            // Tells the fragment whether it was already visible.
            myBankingFragment.handlePushPopUp(myBankingFragment != null && myBankingFragment.isVisible());
        } else {
            //Logged Out
            if (isRefreshAccountList) {
                Fragment currentFrag = getSupportFragmentManager()
                        .findFragmentById(R.id.main_layout);
                // A login screen is already showing, so nothing else is done.
                if (currentFrag instanceof CertLoginFragment) {
                    return;
                }

                if (currentFrag instanceof BioLoginFragment) {
                    return;
                }

                // With no registered type, a stored preference value starts the web-requested
                // login check; otherwise the flag plus NOT_REGISTERED makes the observer show the
                // register confirmation at once.
                if (TextUtils.isEmpty(SelfCertViewModel.registedLoginType)) {
                    if (!TextUtils.isEmpty(PrefsHelper.getString(mContext, "", "", ""))) {
                        requestLoginFromWeb(true);
                    } else {
                        isReqLoginFromWeb = true;
                        scvm.userCertState.postValue(SelfCertViewModel.USER_CERT.NOT_REGISTERED);
                    }
                } else if ("01".equals(SelfCertViewModel.registedLoginType) ||
                        "03".equals(SelfCertViewModel.registedLoginType) || DpstInfo.decode("").equals(SelfCertViewModel.registedLoginType)) {
                    // For login types "01", "03" and one more, posting REGISTERED makes the
                    // observer go to showProgress, which opens that type's login screen.
                    scvm.userCertState.postValue(SelfCertViewModel.USER_CERT.REGISTERED);
                }
            } else {
                checkCertAndEnter();
            }
        }
    }

    /**
     * Shows the shopping mall tab. A non-blank tab switches the visible fragment in place; when
     * the fragment isn't visible, its arguments are replaced with a bundle holding the tab, which
     * may be null, before it is put into the container.
     */
    private void showShoppingTab(String tab) {

        binding.tapBg.setVisibility(View.GONE);    //홈 탭 Main보다 위에 있어 event 가림으로 인해 gone 처리

        if (tab != null) {
            if (tab.trim().length() > 0) {
                Bundle bundle = new Bundle();
                bundle.putString("SELECT_TAB", tab);
                shoppingFragment.setArguments(bundle);
            }
        }

        if (shoppingFragment != null && shoppingFragment.isVisible()) {
            if (tab != null) {
                if (tab.trim().length() > 0) {
                    shoppingFragment.showTab(tab);
                }
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("SELECT_TAB", tab);

            if (shoppingFragment != null) {
                shoppingFragment.setArguments(bundle);
            }

            getSupportFragmentManager().beginTransaction().replace(R.id.main_layout, shoppingFragment).commitAllowingStateLoss();
        }
        selectTab(2);
    }

    /**
     * Refreshes the visible my banking or report fragment unless the app just came back from the
     * background, then moves a user whose login finished away from the login screen to my banking,
     * and finally asks for the device cert reissue.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppLogger.logDebug(TAG, ProdList.decode("") + mainViewModel.mCurrentGNB.getValue());


        AppConfig2.setInBackground(false);

        if (isLogin() && !WBApplication.getInstance().wasInBackground() && isMyBankingVisible()) {
            refreshMyBanking();
        }

        if (!WBApplication.getInstance().wasInBackground() && isReportFragmentVisible()) {
            refreshReportFragment();
        }

        // For example, a user logged out at onPause (bLoginStatePauseState false) who is logged in
        // now, with no GNB chosen or MY_BANKING chosen and my banking hidden, goes to my banking.
        if (isLoginNWelBankUser() && !bLoginStatePauseState &&
            (mainViewModel.mCurrentGNB.getValue() == null || mainViewModel.mCurrentGNB.getValue() == MainViewModel.SELECT_GNB.MY_BANKING) &&
            !myBankingFragment.isVisible()) {

            showMyBankingTab(null, false);
        } else if (isLoginNWelBankUser() && !bLoginStatePauseState) {
            Fragment currentFrag = getSupportFragmentManager().findFragmentByTag("LOGIN");
            if (currentFrag != null && (currentFrag instanceof CertLoginFragment || currentFrag instanceof BioLoginFragment)) {
                AppLogger.logWarning(DpstInfo.decode(""), ProdList.decode(""));
                if (LoginResponse.getInstance().getMsg() != null && LoginResponse.getInstance().getMsg().getBody() != null) {
                    if (LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART() != null) {
                        String ibmtJoinYn = LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getIbmtJoinYn();
                        if (!"".equalsIgnoreCase(ibmtJoinYn)) {
                            MainViewModel.SELECT_MY_BANKING selectMyBanking = MainViewModel.SELECT_MY_BANKING.MAIN;
                            showMyBankingTab(selectMyBanking.code, false);
                        }
                    }
                }
            }
        } else if (isLoginNWelBankUser()) {
            Fragment currentFrag = getSupportFragmentManager().findFragmentByTag("LOGIN");
            if (currentFrag != null && (currentFrag instanceof CertLoginFragment || currentFrag instanceof BioLoginFragment)) {
                AppLogger.logWarning(DpstInfo.decode(""), ProdList.decode(""));
                if (LoginResponse.getInstance().getMsg() != null && LoginResponse.getInstance().getMsg().getBody() != null) {
                    if (LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART() != null) {
                        String ibmtJoinYn = LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getIbmtJoinYn();
                        if (!"".equalsIgnoreCase(ibmtJoinYn)) {
                            MainViewModel.SELECT_MY_BANKING selectMyBanking = MainViewModel.SELECT_MY_BANKING.MAIN;
                            showMyBankingTab(selectMyBanking.code, false);
                        }
                    }
                }
            }
        }
        // Runs on every resume, whatever branch ran above.
        reissuanceCert(); //디바이스 인증서 재발급
    }

    /**
     * Shows the life tab: it refreshes the visible fragment or puts the kept instance into the
     * container, then highlights position 3.
     */
    private void showLifeTab() {

        binding.tapBg.setVisibility(View.GONE);    //홈 탭 Main보다 위에 있어 event 가림으로 인해 gone 처리

        if (lifeFragment != null && lifeFragment.isVisible()) {
            lifeFragment.refresh();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.main_layout, lifeFragment).commitAllowingStateLoss();
        }

        selectTab(3);
    }

    /**
     * Reloads my banking data only when that fragment is on screen.
     */
    private void refreshMyBanking() {
        AppLogger.logDebug(TAG, DpstInfo.decode(""));
        if (myBankingFragment != null) {
            if (myBankingFragment.isVisible()) {
                myBankingFragment.reloadMyBankingData();
            }
        }
    }

    @Override
    public void hideProgress() {
        mainViewModel.mCurrentGNB.observe(this, gnbChangeObserver -> {
            if (mainViewModel.mCurrentGNB.getValue() != null) {
                // With a SELECT_TAB extra, MY_BANKING resets the inner tab to -1 and ignores the
                // extra, leaving both extras on the intent. Any other tab receives the extra, and
                // then both extras are removed so they act once.
                if (getIntent().hasExtra("SELECT_TAB")) {
                    AppLogger.logDebug(DpstInfo.decode(""), ProdList.decode("") + getIntent().getStringExtra("SELECT_TAB"));

                    if (mainViewModel.mCurrentGNB.getValue() == MainViewModel.SELECT_GNB.MY_BANKING) {
                        MyBankingFragment.setCurrentTab(-1);
                        onSelect(mainViewModel.mCurrentGNB.getValue(), null, false);
                    } else {
                        onSelect(mainViewModel.mCurrentGNB.getValue(), getIntent().getStringExtra("SELECT_TAB"), false);
                        getIntent().removeExtra("SELECT_GNB");        //초기화
                        getIntent().removeExtra("SELECT_TAB");        //초기화
                    }
                } else {
                    MyBankingFragment.setCurrentTab(-1);

                    onSelect(mainViewModel.mCurrentGNB.getValue(), null, false);
                }
            }
        });

        scvm.deviceCertState.observe(this, deviceCertObserver -> {
            // VERIFIED, ISSUED and NOT_ISSUED all continue to the user cert check. VERIFY_FAILED
            // deletes the stored certs and cert data and offers a reissue through
            // DeviceCertReissueDialogListener. ALREADY_EXISTS deletes one cert and requests a new
            // issue.
            switch (scvm.deviceCertState.getValue()) {
                case VERIFIED:
                case ISSUED:
                    AppLogger.logDebug(DpstInfo.decode(""), ProdList.decode(""));
                    checkUserCertAndLoginMethod();
                    break;

                case VERIFY_FAILED:
                    showProgressDialog();
                    AuthStateHolder.getInstance().deleteAllCerts();
                    UrlEncoder.clearCertData(mContext);
                    closeProgressDialog();
                    AppLogger.logDebug(DpstInfo.decode(""), ProdList.decode(""));
                    DialogHelper.showAlert(mContext, mContext.getString(R.string.fail_verify_device_cert_reissue)
                            , new DeviceCertReissueDialogListener(this));
                    break;

                case NOT_ISSUED:
                    checkUserCertAndLoginMethod();
                    break;

                case ALREADY_EXISTS:
                    AuthStateHolder.getInstance().deleteCert2(1);
                    AuthStateHolder.getInstance().requestCertIssueWithCode(mContext, 24);
                    break;
            }
        });

        scvm.userCertState.observe(this, userCertObserver -> {
            // The progress dialog is closed first, so it never stays up whatever state arrives.
            closeProgressDialog();

            switch (scvm.userCertState.getValue()) {
                case REGISTERED:
                    //기등록된 타입 확인
                    if (getIntent().hasExtra("IS_FROM_AUTOLOGIN") && isLogin()) {
                        if (getIntent().getBooleanExtra("IS_FROM_AUTOLOGIN", false)) {
                            processAfterLogin();
                        }
                    } else if (getIntent().hasExtra("REQ_LOGOUT") && getIntent().getBooleanExtra("REQ_LOGOUT", false)) {
                        getIntent().removeExtra("REQ_LOGOUT");
                        showReportTab();
                    } else {
                        if (isPayLogin) {
                            requestPayLogin(false);
                        } else {
                            showProgress();
                        }
                    }

                    break;
                case NOT_REGISTERED:
                case UNAVAILABLE:
                    // When the web asked for a login, the user is only offered registration; the
                    // break skips the report tab and the screen report below.
                    if (isReqLoginFromWeb) {
                        isReqLoginFromWeb = false;//초기화

                        if (DialogHelper.isShowing())
                            DialogHelper.dismiss();

                        DialogHelper.showConfirm(this, getString(R.string.need_to_regist), (i, dialog) -> {
                            DialogHelper.dismiss();
                            Intent intent = new Intent(this, WebActivity.class);
                            intent.putExtra("PARAM_URL", UrlEncoder.buildMenuUrl(AppConfigData.getInstance().getAPP_REQUEST_INFO().getHp_cert_menuId()));
                            startActivity(intent);
                        }, R.string.btn_register, true);
                        break;
                    }

                    // A stored native link is parsed: a menu parameter leads to the report tab and
                    // then nextPage, only a detail url leads to nextPage alone, and neither leads
                    // to just the report tab.
                    if (!TextUtils.isEmpty(AppConfig2.nativeLinkUrl)) {
                        Uri data = Uri.parse(AppConfig2.nativeLinkUrl);
                        String nativeMenu = UrlEncoder.encode(data.getQueryParameter(DpstInfo.decode("")));
                        String detailUrl = UrlEncoder.encode(data.getQueryParameter(ProdList.decode("")));
                        if (!TextUtils.isEmpty(nativeMenu)) {
                            showReportTab();
                            nextPage();
                        } else if (!TextUtils.isEmpty(detailUrl)) {
                            nextPage();
                        } else {
                            showReportTab();
                        }
                    } else {
                        showReportTab();
                        nextPage();
                    }
                    dataStroyRequest(DpstInfo.decode(""), reportScreenId, ProdList.decode(""), "");
                    break;
            }
        });

        // The biometric fragment is shown when fingerprint is available and the cert fragment when
        // it isn't; a null value does nothing.
        scvm.isFingerprintAvailable.observe(this, fingerprintAvailable -> {
            if (scvm.isFingerprintAvailable.getValue() != null) {
                if (scvm.isFingerprintAvailable.getValue()) {
                    onItemSelected(1);
                } else {
                    onItemSelected(0);
                }
            }
        });
    }

    @Override
    public void recvLauncherResult(int code, String jsonData) {
        AppLogger.logWarning(TAG, DpstInfo.decode("") + jsonData);
        AppLogger.logWarning(TAG, ProdList.decode("") + code);
        isPririraInited = true;
    }

    @Override
    public void onDestroy() {
        AppLogger.logWarning(TAG, DpstInfo.decode(""));

        homeGuideShown = false;
        AppConfig2.pendingMenuUrl = "";
        super.onDestroy();
    }

    /**
     * Returns true after starting IntroActivity and closing every activity when the intro hasn't
     * run; the caller must then stop its own handling.
     */
    private boolean checkIntroRequired() {
        // 인트로를 거치지 않은 경우 인트로부터 다시 시작
        if (!AppConfig2.introShown) {
            Intent introIntent = new Intent(this, IntroActivity.class);
            startActivity(introIntent);
            finishActivityAll();
            return true;
        } else return false;
    }

    /**
     * A null fragment counts as not visible.
     */
    private boolean isMyBankingVisible() {
        if (myBankingFragment != null)
            return myBankingFragment.isVisible();
        else
            return false;
    }

    /**
     * Opens PayLoginActivity for result 4169 only for a registered user, passing the registered
     * login type as the default method; REORDER_TO_FRONT brings an existing instance forward.
     * Unregistered users are asked to register instead.
     */
    private void startPayLogin() {
        if (scvm.userCertState.getValue() != null && scvm.userCertState.getValue() == SelfCertViewModel.USER_CERT.REGISTERED) {
            Intent i = new Intent(this, PayLoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            i.putExtra("DEFAULT_LOGIN_METHOD", SelfCertViewModel.registedLoginType);
            startActivityForResult(i, 4169);
            binding.tapBg.setVisibility(View.GONE);    //홈시트 닫기
        } else {
            DialogHelper.showConfirm(this, getString(R.string.need_to_regist), (i, dialog) -> {
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("PARAM_URL", UrlEncoder.buildMenuUrl(AppConfigData.getInstance().getAPP_REQUEST_INFO().getHp_cert_menuId()));
                startActivity(intent);
            }, R.string.btn_register, true);
        }
    }

    public void collapseTopSheet() {
        // Collapses the sheet through the behavior attached to tapBg.
        TopSheetBehavior.from(binding.tapBg).setState(TopSheetBehavior.STATE_COLLAPSED);//홈탭 닫기

    }


    public void setBannerLoading(Boolean isLoading) {
        // Writes the static flag that showBannerPopup checks before it does any work.
        AppConfig2.bannerLoading = isLoading;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    private void refreshReportFragment() {
        AppLogger.logDebug(TAG, ProdList.decode(""));
        if (reportFragment != null) {
            if (reportFragment.isVisible()) {
                reportFragment.refresh();
            }
        }
    }

    private void initBadgeCount() {
        // Resets the badge count to 0 when the activity is created, then listens for count changes
        // from the my banking view model.
        UrlEncoder.setBadgeCount(this, 0);
        myBankingViewModel.setOnBadgeCountListener(new BadgeCountListener(this));
    }

    /**
     * A null fragment counts as not visible.
     */
    private boolean isReportFragmentVisible() {
        if (reportFragment != null)
            return reportFragment.isVisible();
        else
            return false;
    }

    @Override
    public void onPause() {
        // Records the login state before pausing; onResume compares it with the current state to
        // tell whether a login finished while the activity was away.
        bLoginStatePauseState = isLogin();
        super.onPause();
    }

    @Override
    public MainViewModel getViewModel() {
        return mainViewModel;
    }

    public void showHomeSheet(boolean visible) {
        // A null url hides the continue label and never triggers the one-time guide load.
        setHomeSheetVisible(visible, null);
    }

    /** PUSH 로 열린 경우 로그인 후 PUSH 가 가리키는 화면(SELECT_GNB/TAB, 다음 주소)으로 간다 */
    private void handlePushIntent() {
        // Cleared before navigating so that a later moveNextAfterLogin or onNewIntent doesn't
        // handle the same push again.
        intentPush = false;
        nextPage();
    }

    /** 링크(딥링크 주소)를 웹 화면으로 연다 */
    private void openLinkUrl(String url) {
        // Delegates to moveToWebByUrl from the base activity.
        moveToWebByUrl(url);
    }

    /** 메뉴 ID 의 웹 화면을 연다 */
    public void openUrlInWeb(String menuId) {
        moveToWebByMenuId(menuId);
    }

    /** 나의 뱅킹 화면이 떨어지면 그 화면에만 뜨는 배너 팝업을 닫는다 */
    public void onMyBankingDetached() {
        // Clearing the loading flag lets the next showBannerPopup run again.
        setBannerLoading(false);
        if (bannerDialog != null && bannerDialog.isShowing()) {
            bannerDialog.dismiss();
        }
    }

    /** 큰 글씨(쉬운) 모드: 이 앱에는 설정이 없어 항상 기본 모드 */
    public boolean getEasyMode() {
        return false;
    }

}
