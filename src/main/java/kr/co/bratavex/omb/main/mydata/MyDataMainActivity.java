/*
 * Hosts the MyData main screen: five bottom-bar tabs backed by fragments in a pager, plus a
 * flipper that switches between a login container and the tab content. onCreate and onNewIntent
 * read intent extras to pick a path (non-member entry, auto-login, login request, saved login
 * type), and LoginManager reports login-state changes back through update. navigateTo is the
 * central tab switch; it does nothing while the bottom bar is disabled, so the login-completion
 * paths re-enable the bar before navigating. State is shared through pendingGnbChange, nextUrl,
 * the static bannerDialog and several static AppConfig fields.
 */
package kr.co.bratavex.omb.main.mydata;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ai.obf.AuthSessionManager;
import com.ai.obf.BooleanObserver;
import com.ai.obf.MenuNavigator;
import com.ai.obf.SelfCertStarter;
import com.ai.ui.BioLoginFragment;
import com.ai.ui.CertLoginFragment;
import com.ai.ui.CreditMenuFragment;
import com.ai.ui.MenuWebActivity;
import com.ai.ui.RecommendFragment;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;

import java.util.ArrayList;
import java.util.List;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.AppConfigRetrofit;
import kr.co.bratavex.omb.api.retrofit.BannerList;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.base.BaseMainActivity;
import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.data.WelBoardData;
import kr.co.bratavex.omb.data.model.CustRewardInfo;
import kr.co.bratavex.omb.data.selfcert.LoginResponse;
import kr.co.bratavex.omb.databinding.ActivityMydataMainBinding;
import kr.co.bratavex.omb.main.MainViewModel;
import kr.co.bratavex.omb.main.mydata.fragment.LiabilitiesMngFragment;
import kr.co.bratavex.omb.main.mydata.fragment.MyDataHomeFragment;
import kr.co.bratavex.omb.util.AppLogger;
import kr.co.bratavex.omb.util.DeviceUtil2;
import kr.co.bratavex.omb.util.LoginManager;
import kr.co.bratavex.omb.view.dialog.BannerDialog;
import kr.co.bratavex.omb.view.web.WebResultKeys;

public class MyDataMainActivity extends BaseMainActivity implements View.OnClickListener, SelfCertStarter, BooleanObserver<Integer>, MenuNavigator {

    private static final String EMPTY_URL = "";
    //MyData
    private ActivityMydataMainBinding binding = null;
    private MainViewModel viewModel = null;
    /**
     * Filled in onCreate in bottom-bar order (home, credit, liabilities, recommend, service), so
     * list index i matches the tab index used by selectTab and the image, text and Lottie lists.
     */
    private List<Fragment> fragments = new ArrayList<>();
    //Fragments
    private MyDataHomeFragment homeFragment = null;
    private CreditMenuFragment creditMngFragment = null;
    private LiabilitiesMngFragment liabilitiesMngFragment = null;
    private RecommendFragment recommendFragment = null;
    private MenuWebActivity serviceFragment = null;
    private Fragment currentFragment = null;

    /**
     * 하단바
     */
    private ArrayList<ImageView> imageViews;
    /**
     * Index of the home tab in the bottom-bar lists.
     */
    private final static int TAB_HOME = 0;
    /**
     * Used by onClick as the credit tab's index, the second entry in the bottom-bar lists.
     */
    private final static int SELECTED_TAB_INDEX = 1;
    private ArrayList<TextView> textViews;
    private ArrayList<LottieAnimationView> lottieViews;

    /**
     * Set to true when login completes; the next navigateTo call to a tab other than home shows
     * the progress dialog and clears it, while navigations to home only close the dialog and leave
     * it set.
     */
    private boolean pendingGnbChange = false;

    /**
     * Static, so it is shared by every instance and outlives the activity; showBannerDialog sets
     * it to null whenever the dialog is not shown.
     */
    public static BannerDialog bannerDialog;

    @Override
    public MainViewModel getViewModel() {
        return viewModel;
    }

    /**
     * BottomNavBar 초기 값 set
     */
    private void setupViews() {
        // The three lists are built in the same tab order so that one index addresses the icon,
        // label and animation of the same tab.
        imageViews = new ArrayList<>();
        imageViews.add(binding.ivWelboard);
        imageViews.add(binding.ivCreditMng);
        imageViews.add(binding.ivLiabilitiesMng);
        imageViews.add(binding.ivRecommend);
        imageViews.add(binding.ivService);

        textViews = new ArrayList<>();
        textViews.add(binding.tvWelboard);
        textViews.add(binding.tvCreditMng);
        textViews.add(binding.tvLiabilitiesMng);
        textViews.add(binding.tvRecommend);
        textViews.add(binding.tvService);

        lottieViews = new ArrayList<>();
        lottieViews.add(binding.lotWelboard);
        lottieViews.add(binding.lotCreditMng);
        lottieViews.add(binding.lotLiabilitiesMng);
        lottieViews.add(binding.lotRecommend);
        lottieViews.add(binding.lotService);

        // All five tab containers share this activity as their listener; onClick tells them apart
        // by view id.
        binding.llWelboard.setOnClickListener(this);
        binding.llCreditMng.setOnClickListener(this);
        binding.llLiabilitiesMng.setOnClickListener(this);
        binding.llRecommend.setOnClickListener(this);
        binding.llService.setOnClickListener(this);
    }

    /**
     * 선택Tab 변경 처리(imageset, textset)
     */
    private void selectTab(int selectPosition) {
        // Builds the lists lazily, so selectTab also works if it runs before setupViews has been
        // called.
        if (imageViews == null) {
            setupViews();
        }

        // The loop runs on the UI thread because navigateTo, and therefore selectTab, can be
        // reached from LiveData observers and login callbacks as well as clicks.
        runOnUiThread(() -> {
            for (int i = 0; i < imageViews.size(); i++) {
                // The selected tab swaps its static icon for a Lottie animation and a bold label;
                // every other tab returns to its static icon and regular label.
                if (i == selectPosition) {

                    imageViews.get(i).setVisibility(View.GONE);
                    lottieViews.get(i).setVisibility(View.VISIBLE);

                    String imgName = getBottomNavIconName(i, false);
                    LottieAnimationView lottieView = lottieViews.get(i);
                    lottieView.setFailureListener(error ->
                            AppLogger.logError(WebResultKeys.decodeXor("")));

                    // The animation is loaded from assets only the first time; the listeners
                    // receive the composition once loading finishes, and later selections just
                    // replay the cached composition.
                    if (lottieView.getComposition() == null) {
                        LottieCompositionFactory.fromAsset(this, imgName)
                                .addListener(new TabLottieLoadListener(this, lottieView))
                                .addFailureListener(new TabLottieFailureListener(this));
                    } else {
                        lottieView.playAnimation();
                    }

                    textViews.get(i).setSelected(true);
                    Typeface tf = ResourcesCompat.getFont(this, R.font.spoqahansansneo_bold);
                    textViews.get(i).setTypeface(tf);
                } else {
                    imageViews.get(i).setVisibility(View.VISIBLE);
                    lottieViews.get(i).setVisibility(View.GONE);
                    imageViews.get(i).setSelected(false);
                    textViews.get(i).setSelected(false);
                    Typeface tf = ResourcesCompat.getFont(this, R.font.spoqahansansneo_regular);
                    textViews.get(i).setTypeface(tf);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConfig.myDataMainCreated = true;
        AppLogger.logVerbose(CustRewardInfo.decode(""), WebResultKeys.decodeXor(""));
        AppLogger.logInfo(CustRewardInfo.decode(""), WebResultKeys.decodeXor("") + getIntent());
        // The binding must be set before setupViews and setupPager, which both read views from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mydata_main);
        binding.setMain(this);
        binding.setLifecycleOwner(this);

        AppConfig.setMainRunning(true);

        nextUrl = getIntent().getStringExtra("KEY_MOVE_NEXT_URL");

        // The five fragments are created fresh and added in the fixed tab order that the
        // bottom-bar lists and navigateTo's index arithmetic rely on.
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        homeFragment = new MyDataHomeFragment();
        creditMngFragment = new CreditMenuFragment();
        liabilitiesMngFragment = new LiabilitiesMngFragment();
        recommendFragment = new RecommendFragment();
        serviceFragment = new MenuWebActivity();
        fragments.add(homeFragment);
        fragments.add(creditMngFragment);
        fragments.add(liabilitiesMngFragment);
        fragments.add(recommendFragment);
        fragments.add(serviceFragment);

        setupViews();

        setupPager(binding.viewPagerMyDataMain, fragments, true);

        // Registers for login-state changes, which arrive in update.
        LoginManager.getInstance().addObserver(this);

        // A SELECT_GNB extra is applied before the login branches below, which may then navigate
        // again, for example to RECOMMEND for a non-member.
        applyGnbFromIntent();

        if (getIntent() == null) {
            LoginManager.getInstance().requestLogin(this);
        } else {
            // Branches are checked in this order: IS_NO_MEMBER, IS_FROM_AUTOLOGIN, REQ_LOGIN, then
            // a stored login type, and otherwise a fresh login request. Only the first matching
            // extra is acted on.
            if (getIntent().hasExtra("IS_NO_MEMBER")) {
                AppLogger.logVerbose(CustRewardInfo.decode(""), WebResultKeys.decodeXor(""));
                // The non-member path shows the content page, jumps to the recommend tab, then
                // continues to a pending page or the next URL if either is present.
                setFlipperPage(1);
                getViewModel().needRequestMainData.setValue("NO_MEMBER");
                navigateTo(MainViewModel.SELECT_GNB.RECOMMEND, "", false);

                if (!TextUtils.isEmpty(AppConfig.pendingPage) || !TextUtils.isEmpty(getIntent().getStringExtra("SELECT_GNB"))) {
                    nextPage();
                }

                if (!TextUtils.isEmpty(nextUrl)) {
                    moveToWebByUrl(nextUrl);
                    nextUrl = null;
                }
            } else if (getIntent().hasExtra("IS_FROM_AUTOLOGIN")) {
                AppLogger.logVerbose(CustRewardInfo.decode(""), WebResultKeys.decodeXor(""));
                // Auto-login completes only when the extra is true and the session is already
                // logged in; otherwise a login is requested.
                if (getIntent().getBooleanExtra("IS_FROM_AUTOLOGIN", false) && isLogin()) {
                    processAfterLogin();
                } else {
                    LoginManager.getInstance().requestLogin(this);
                }
            } else if (getIntent().hasExtra("REQ_LOGIN")) {
                AppLogger.logVerbose(CustRewardInfo.decode(""), WebResultKeys.decodeXor(""));
                if (getIntent().getBooleanExtra("REQ_LOGIN", false)) {
                    LoginManager.getInstance().requestLogin(this);
                } else {
                    // REQ_LOGIN set to false shows the content page and refreshes the login state
                    // instead of prompting.
                    setFlipperPage(1);
                    LoginManager.getInstance().refreshLoginState(this);
                }
            } else if (!TextUtils.isEmpty(AppConfig.getLoginType())) {
                // A stored login type means the user was known but is not logged in, so data is
                // marked for logout and the login screen for that type is shown.
                getViewModel().needRequestMainData.setValue("LOGOUT");
                showLoginFragment(AppConfig.getLoginType());
            } else {
                LoginManager.getInstance().requestLogin(this);
            }
        }

        // Runs after every branch, whichever login path was taken.
        handlePendingIntent();
    }

    /**
     * 로그인 화면 표시.
     * @param loginStatus : 저장된 로그인 방식 (빈 값이면 기본 로그인)
     */
    @Override
    public void showLoginFragment(String loginStatus) {
        AppLogger.logDebug(TAG, WebResultKeys.decodeXor("") + loginStatus);
        // Navigating home must happen before the bottom bar is disabled below, because navigateTo
        // is ignored while the bar is disabled.
        navigateTo(MainViewModel.SELECT_GNB.HOME, "", false);
        // A login type equal to EMPTY_URL shows the certificate login, reusing the current
        // instance if it already is one; any other value builds a new biometric login fragment.
        if (EMPTY_URL.equals(loginStatus)) {
            if (!(currentFragment instanceof CertLoginFragment)) {
                currentFragment = new CertLoginFragment();
            }
        } else {
            currentFragment = new BioLoginFragment();
            // When the ViewModel has no value yet, the flag passed to the biometric fragment
            // defaults to true.
            boolean isFloatingBio = scvm.isAvailableCertBio.getValue() == null ? true : scvm.isAvailableCertBio.getValue();
            Bundle bundle = new Bundle();
            bundle.putBoolean(CustRewardInfo.decode(""), isFloatingBio);
            currentFragment.setArguments(bundle);
        }

        // Uses the "LOGIN" tag so moveNextAfterLogin and onNewIntent can find and remove this
        // fragment; commitAllowingStateLoss lets this run even after the state is saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.layoutLoginUIContainer, currentFragment, "LOGIN")
                .commitAllowingStateLoss();

        // Disabling the bar blocks tab clicks and every navigateTo call until a login path enables
        // it again; page 0 of the flipper is the one shown while logging in.
        setBottomNavEnabled(false);
        setFlipperPage(0);
    }

    /**
     * 선택 탭 적용
     */
    private void applyGnbFromIntent() {
        // The tab is applied only for a present, non-null, non-empty SELECT_GNB value; deep-link
        // handling runs regardless.
        if (getIntent().hasExtra("SELECT_GNB") &&
                getIntent().getStringExtra("SELECT_GNB") != null &&
                getIntent().getStringExtra("SELECT_GNB").length() > 0) {
            navigateTo(MainViewModel.SELECT_GNB.fromCode(getIntent().getStringExtra("SELECT_GNB")), "", false);
        }
        handleDeepLink(getIntent());
    }

    /**
     * 미회원 로그인
     */
    public void onNoMemberLogin() {
        setFlipperPage(1);
        getViewModel().needRequestMainData.setValue("NO_MEMBER");
        navigateTo(MainViewModel.SELECT_GNB.RECOMMEND, "", false);

        // With no pending page and no SELECT_GNB extra, only the saved nextUrl is opened (as a
        // menu id) and then cleared; otherwise nextPage takes over.
        if (TextUtils.isEmpty(AppConfig.pendingPage) && TextUtils.isEmpty(getIntent().getStringExtra("SELECT_GNB"))) {
            if (!TextUtils.isEmpty(nextUrl)) {
                // WebView로 찌른다.
                moveToWebByMenuId(nextUrl);
                nextUrl = null;
            }
            return;
        }

        nextPage();
    }

    /**
     * [마이데이터] 서버로 통계전송
     */
    public void requestMyDataStory(String codeName, String codeSection, String result) {
        // The customer number and loan-check values stay empty unless the user is logged in and
        // the cached response data holds them.
        try {
            String custNo = "";
            String rkicLoanCheck = "";

            if (BaseActivity.isLogin()) {
                if(LoginResponse.getInstance().getMsg() != null) {
                    custNo = LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getMdsCustNo();
                }
                if(WelBoardData.getInstance().getMsg() != null && WelBoardData.getInstance().getMsg().getBody() != null &&
                        !TextUtils.isEmpty(WelBoardData.getInstance().getMsg().getBody().getRES_DATA_PART().getWelBoardMyInfo().getDsWbLoanChk())) {
                    rkicLoanCheck = WelBoardData.getInstance().getMsg().getBody().getRES_DATA_PART().getWelBoardMyInfo().getDsWbLoanChk();
                }
            }

            // The result string is passed through DeviceUtil2.convert before sending.
            AppConfigRetrofit.getInstance().requestDataStoryMydata(this, codeName, codeSection, DeviceUtil2.convert(result), custNo, rkicLoanCheck);
        } catch (NullPointerException e) {
            AppLogger.logError(CustRewardInfo.decode(""));
        }
    }

    /**
     * [마이데이터] 딥링크 url 처리
     */
    private void handleDeepLink(Intent intent) {
        try {
            // Only an intent with a matching action and non-null data is examined; both recognised
            // scheme and host pairs are just logged here.
            if (CustRewardInfo.decode("").equals(intent.getAction())) {
                Uri data = intent.getData();
                if (data != null) {
                    if (data.getScheme().equals(getString(R.string.app_scheme)) &&
                            data.getHost().equals(getString(R.string.app_mydata_host))) {
                        String url = data.getQueryParameter(WebResultKeys.decodeXor(""));
                        AppLogger.logDebug(TAG, CustRewardInfo.decode("") + url);
                    }
                    if (data.getScheme().equals(getString(R.string.naver_auth_scheme)) &&
                            data.getHost().equals(getString(R.string.naver_auth_mydata_host))) {
                        AppLogger.logDebug(TAG, WebResultKeys.decodeXor(""));
                    }
                }
            }
        } catch (NullPointerException e) {
            AppLogger.logError(CustRewardInfo.decode(""));
        }
    }

    /**
     * 탭 변경
     */
    @Override
    public void navigateTo(MainViewModel.SELECT_GNB gnb, String subPage, boolean skipAfterLogin) {
        AppLogger.logDebug(CustRewardInfo.decode(""), WebResultKeys.decodeXor("") + gnb + CustRewardInfo.decode("") + subPage + WebResultKeys.decodeXor(""));
        // A null tab, or a disabled bottom bar, makes this call a no-op.
        if (null != gnb) {
            if(isBottomNavEnabled()) {
                // Tab codes start at 1 while tab indices start at 0; for example code "2" selects
                // index 1 (credit) and passes 2 to setPage.
                int fragmentPosition = Integer.parseInt(gnb.code) - 1;
                selectTab(fragmentPosition);
                setPage(Integer.parseInt(gnb.code), subPage);

                // Only the first non-home navigation after login shows the progress dialog; all
                // other navigations close it.
                if(pendingGnbChange && fragmentPosition > 0) {
                    showProgressDialog();
                    pendingGnbChange = false;
                } else {
                    closeProgressDialog();
                }
            }
        }
    }

    /**
     * 현재 선택된 GNB 변경 감지
     */
    @Override
    public void observeCurrentGnb() {
        // Each change of the selected tab re-runs navigateTo with the observed tab, passing the
        // SELECT_TAB extra as the sub-page when present.
        getViewModel().mCurrentGNB.observe(this, selectedGnb -> {
            if (getViewModel().mCurrentGNB.getValue() != null) {
                // Selecting home while logged in also finishes the post-login flow first.
                if (MainViewModel.SELECT_GNB.HOME.equals(selectedGnb) && isLogin()) {
                    moveNextAfterLogin();
                }

                if (getIntent().hasExtra("SELECT_TAB")) {
                    navigateTo(getViewModel().mCurrentGNB.getValue(),getIntent().getStringExtra("SELECT_TAB"), false);
                } else {
                    navigateTo(getViewModel().mCurrentGNB.getValue(), null, false);
                }
            }
        });
    }

    /**
     * 로그인 후 처리
     */
    @Override
    protected void moveNextAfterLogin() {
        try {
            // Removes the login fragment added by showLoginFragment under the "LOGIN" tag.
            Fragment f = getSupportFragmentManager().findFragmentByTag("LOGIN");
            if (f != null) {
                getSupportFragmentManager().beginTransaction().remove(f).commit();
            }

            getViewModel().needRequestMainData.setValue("LOGIN");
            // The bar must be re-enabled before navigating home, or navigateTo would ignore the
            // call; the flipper then switches to the content page.
            pendingGnbChange = true;
            setBottomNavEnabled(true);
            navigateTo(MainViewModel.SELECT_GNB.HOME, "", false);
            setFlipperPage(1);

            // Continues to a pending menu, a saved URL or the next page.
            moveToNextPage();

            AppLogger.logWarn(WebResultKeys.decodeXor(""), CustRewardInfo.decode("") + isFromAutoLogout);
            // The auto-logout flag is consumed here so it applies to only one completed login.
            if (isFromAutoLogout) {
                isFromAutoLogout = false;
                return;
            }

        } catch (RuntimeException e) {
            AppLogger.logError(WebResultKeys.decodeXor(""));
        }
    }

    /**
     * 로그인 후 다음 화면으로 이동
     */
    private void moveToNextPage() {
        // With nothing pending, a saved session goes to the main page; without one, nextPage
        // decides.
        if (TextUtils.isEmpty(AppConfig.pendingMenuId) && TextUtils.isEmpty(nextUrl)) {
            if (AppConfig.isLoginSessionSaved()) {
                moveToMainPage();
                return;
            }
        } else {
            // A saved nextUrl wins over AppConfig.pendingMenuId; both are cleared after use so the
            // same page is not reopened by a later login.
            nextUrl = TextUtils.isEmpty(nextUrl) ? AppConfig.pendingMenuId : nextUrl;
            moveToWebByMenuId(nextUrl);
            nextUrl = null;
            AppConfig.pendingMenuId = "";
            return;
        }

        nextPage();
    }

    private void setFlipperPage(int page) {
        // Callers use 0 while the login screen is shown and 1 for the tab content.
        binding.flipperMyDataMain.setDisplayedChild(page);
    }

    private void setBottomNavEnabled(boolean enabled) {
        // Enables or disables every direct child of the bottom bar at once.
        for (int i = 0; i < binding.bottomNavigationView.getChildCount(); i++) {
            binding.bottomNavigationView.getChildAt(i).setEnabled(enabled);
        }
    }

    public boolean isBottomNavEnabled() {
        // Reports enabled only if every child is enabled; a single disabled child makes navigateTo
        // ignore calls.
        for (int i = 0; i < binding.bottomNavigationView.getChildCount(); i++) {
            if (!binding.bottomNavigationView.getChildAt(i).isEnabled()) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        AppLogger.logWarn(TAG, CustRewardInfo.decode(""));
        super.onDestroy();
    }

    @Override
    public void startSelfCert() {
        // Self-certification starts only when no login type is stored and the device supports it;
        // the handler is attached before start so it can receive the result. Otherwise the login
        // screen for the stored type is shown.
        if ("".equals(AppConfig.getLoginType()) && DeviceUtil2.canUseSelfCert(this)) {
            AuthSessionManager.getInstance().setHandler(selfCertHandler);
            AuthSessionManager.getInstance().start(this);
        } else {
            showLoginFragment(AppConfig.getLoginType());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppLogger.logVerbose(CustRewardInfo.decode(""), WebResultKeys.decodeXor(""));
        AppLogger.logInfo(CustRewardInfo.decode(""), WebResultKeys.decodeXor("") + getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the activity's intent so later getIntent calls, including the one two branches
        // below, read this new intent.
        setIntent(intent);
        AppLogger.logVerbose(CustRewardInfo.decode(""), WebResultKeys.decodeXor(""));
        AppLogger.logInfo(CustRewardInfo.decode(""), WebResultKeys.decodeXor("") + intent);

        // A handled pending intent ends processing here.
        if (handlePendingIntent()) {
            return;
        }

        if (null != intent) {
            // Branches are checked in this order: auto-login, auto-logout, login request, then tab
            // selection; only the first match runs.
            if (intent.hasExtra("IS_FROM_AUTOLOGIN") &&
                    getIntent().getBooleanExtra("IS_FROM_AUTOLOGIN", false)) {
                processAfterLogin();
            } else if (intent.hasExtra("IS_FROM_AUTOLOGOUT") && intent.getBooleanExtra("IS_FROM_AUTOLOGOUT", false)) {
                // The flag makes moveNextAfterLogin stop early after the next completed login.
                isFromAutoLogout = true;
                LoginManager.getInstance().requestLogin(this);
            } else if (intent.hasExtra("REQ_LOGIN") && intent.getBooleanExtra("REQ_LOGIN", false)) {
                LoginManager.getInstance().requestLogin(this);
            } else if (intent.hasExtra("SELECT_GNB") &&
                    intent.getStringExtra("SELECT_GNB") != null &&
                    intent.getStringExtra("SELECT_GNB").length() > 0) {
                // Selecting home while logged in repeats the login-completion steps inline (remove
                // login fragment, enable bar, show content) and returns without the next-page and
                // deep-link steps below.
                if (MainViewModel.SELECT_GNB.HOME.equals(MainViewModel.SELECT_GNB.fromCode(intent.getStringExtra("SELECT_GNB"))) && BaseActivity.isLogin()) {
                    Fragment f = getSupportFragmentManager().findFragmentByTag("LOGIN");
                    if (f != null) {
                        getSupportFragmentManager().beginTransaction().remove(f).commit();
                    }

                    setBottomNavEnabled(true);
                    getViewModel().needRequestMainData.setValue("LOGIN");
                    pendingGnbChange = true;
                    setFlipperPage(1);
                    navigateTo(MainViewModel.SELECT_GNB.fromCode(intent.getStringExtra("SELECT_GNB")),null, false);
                    return;
                } else {
                    // For other tabs, the SELECT_TAB extra becomes the sub-page.
                    navigateTo(MainViewModel.SELECT_GNB.fromCode(intent.getStringExtra("SELECT_GNB")),
                            getIntent().getStringExtra("SELECT_TAB"), false);
                }
            }

            if (isLogin()) {
                moveToNextPage();
            } else {
                if (AppConfig.isLoginSessionSaved() && !AppConfig.sessionCode.startsWith("")) {
                    requestLogout(this, 2);
                }
            }
            // Reached for every branch except the early return above.
            handleDeepLink(intent);
        }
    }

    @Override
    public void onBackPressed() {
        finishBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_welboard:
                // Home runs its click handler before updating the tab visuals; the other tabs
                // update the visuals first.
                onClickHome(v);
                selectTab(TAB_HOME);
                break;
            case R.id.ll_credit_mng:
                selectTab(SELECTED_TAB_INDEX);
                onClickCreditMng(v);
                break;
            case R.id.ll_liabilities_mng:
                selectTab(2);
                onClickLiabilitiesMng(v);
                break;
            case R.id.ll_recommend:
                selectTab(3);
                onClickRecommend(v);
                break;
            case R.id.ll_service:
                selectTab(4);
                onClickService(v);
                break;
        }
    }

    /**
     * 로그인 상태 변경 처리
     */
    @Override
    public void update(Integer value) {
        AppLogger.logDebug(TAG, WebResultKeys.decodeXor("") + value + CustRewardInfo.decode("") + AuthSessionManager.getInstance().getStatus() + WebResultKeys.decodeXor("") + isLogin());
        AppLogger.logWarn(CustRewardInfo.decode(""), WebResultKeys.decodeXor("") + value + CustRewardInfo.decode("") + AuthSessionManager.getInstance().getStatus() + WebResultKeys.decodeXor("") + isLogin());
        // LOGGED_IN completes login; a MyData user in any other state also completes login;
        // anything else is treated as logged out.
        if (value == LoginManager.LOGGED_IN) {
            processAfterLogin();
        } else if (isLoginMyDataUser()) {
            moveNextAfterLogin();
        // 로그아웃
        } else {
            getViewModel().needRequestMainData.setValue("LOGOUT");
            // Every remaining value, listed or not, shows the default login screen.
            switch (value) {
                case LoginManager.LOGIN_REQUESTED:
                case LoginManager.LOGGED_OUT:
                default:
                    showLoginFragment("");
                    break;
            }
        }
    }

    /**
     * HOME 선택
     */
    public void onClickHome(View view) {
        // Home marks data for reload only when logged in and shows no progress dialog, unlike the
        // other tab handlers.
        if (BaseActivity.isLogin()) {
            getViewModel().needRequestMainData.setValue("LOGIN");
        }

        setPage(Integer.parseInt(MainViewModel.SELECT_GNB.HOME.code), "");
    }

    /**
     * 추천 선택
     */
    public void onClickRecommend(View view) {
        // The progress dialog is shown before switching the page.
        showProgressDialog();
        setPage(Integer.parseInt(MainViewModel.SELECT_GNB.RECOMMEND.code), "");
    }

    /**
     * 서비스 선택
     */
    public void onClickService(View view) {
        showProgressDialog();
        setPage(Integer.parseInt(MainViewModel.SELECT_GNB.SERVICE.code), "");
    }

    /**
     * 부채 선택
     */
    public void onClickLiabilitiesMng(View view) {
        showProgressDialog();
        setPage(Integer.parseInt(MainViewModel.SELECT_GNB.LIABILITIES_MNG.code), "");
    }

    /**
     * 신용 선택
     */
    public void onClickCreditMng(View view) {
        showProgressDialog();
        setPage(Integer.parseInt(MainViewModel.SELECT_GNB.CREDIT_MNG.code), "");
    }

    /**
     * [마이데이터] 배너 다이얼 로그
     */
    public void showBannerDialog() {
        if(WelBoardData.getInstance().getMsg() != null) {

            ArrayList<BannerList> bannerList = WelBoardData.getInstance().getMsg().getBody().getRES_DATA_PART().getEventInfo().getBannerList();
            // A banner dialog is built only when the cached event info holds at least one banner.
            if(bannerList != null && bannerList.size() > 0) {
                AppLogger.logInfo(CustRewardInfo.decode(""), WebResultKeys.decodeXor("") + bannerList.size());
                try {
                    bannerDialog = new BannerDialog(this);
                    // It is shown only for a MyData user whose banner popup state is 0, and
                    // AppConfig.bannerShown records that it appeared.
                    if (isLoginMyDataUser() && getBannerPopupState() == 0) {
                        AppConfig.bannerShown = true;
                        bannerDialog.show();
                    } else {
                        bannerDialog = null;
                    }
                } catch (IllegalStateException exception) {
                    if (bannerDialog.isShowing()) {
                        bannerDialog.dismiss();
                    }
                    bannerDialog = null;
                }
            }
        }
    }
}
