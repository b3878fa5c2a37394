/*
 * Base for the tab-bar main screens. It keeps a ViewPager of fragments, moves between pages
 * through the view model, and handles a pending push or auto-login target by opening a web screen
 * or by logging out. When destroyed, it closes dialogs and clears login data. onCreate must run
 * before setupPager, because onCreate creates the adapter that setupPager fills; setPage and
 * getCurrentPage then use the pager stored by setupPager. The pending target lives in static
 * AppConfig fields, and resetPendingState empties them once the target is opened or dropped.
 */
package kr.co.bratavex.omb.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ai.obf.ActivityCallbacks;
import com.ai.obf.AuthSessionManager;
import com.ai.obf.GnbNavigator;
import com.ai.obf.StringDecoder;
import com.ai.obf.SuffixReloadable;
import com.ai.ui.DeviceCertHandler;

import java.util.List;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.LogoutRetrofit;
import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.data.selfcert.LoginResponse;
import kr.co.bratavex.omb.data.welboard.CreditScore;
import kr.co.bratavex.omb.main.MainActivity;
import kr.co.bratavex.omb.main.MainViewModel;
import kr.co.bratavex.omb.main.mydata.MyDataMainActivity;
import kr.co.bratavex.omb.nftf.utils.FileValidator;
import kr.co.bratavex.omb.util.AppLogger;
import kr.co.bratavex.omb.util.DeviceUtil2;
import kr.co.bratavex.omb.view.dialog.AlertDialogHelper;
import kr.co.bratavex.omb.view.dialog.BannerDialog;
import kr.co.bratavex.omb.view.pager.MainPagerAdapter;
import kr.co.bratavex.omb.view.pager.WBViewPager;
import kr.co.bratavex.omb.view.web.WebActivity;

public abstract class BaseMainActivity extends BaseActivity implements ActivityCallbacks {
    /**
     * Set in onCreate, so it holds the most recently created instance of any subclass.
     */
    private static BaseMainActivity instance;
    /**
     * Null until setupPager stores it; getCurrentPage returns 0 while it is null.
     */
    private ViewPager viewPager = null;
    /**
     * Created in onCreate with the support fragment manager and filled with fragments by
     * setupPager.
     */
    private MainPagerAdapter pagerAdapter = null;

    protected Handler handler = new DeviceCertHandler(this, Looper.getMainLooper());


    /**
     * 지정 페이지로 페이지 변경
     *
     * @param page 변경할 페이지 (1베이스)
     * @param data 전달 데이터
     */
    protected void setPage(int page, String data) {
        // The view model gets the 1-based page before the pager moves, so its observers see the
        // request first.
        getViewModel().requestPageLoad.setValue(page);

        // Only page 2 and above forward data, and only to a fragment that implements
        // SuffixReloadable. For example, setPage(3, "x") reloads adapter item 2 with "x"; page 1
        // never receives data.
        if (data != null && 2 <= page && pagerAdapter != null) {
            Fragment fragment = pagerAdapter.getItem(page - 1);
            if (fragment instanceof SuffixReloadable) {
                ((SuffixReloadable) fragment).reloadWithSuffix(data);
            }
        }

        // Converts the 1-based page to the pager's 0-based index and switches without a scroll
        // animation.
        viewPager.setCurrentItem(page - 1, false);
    }

    public int getCurrentPage() {
        // Returns a 0-based index, unlike setPage's 1-based argument, and 0 before setupPager has
        // run.
        return viewPager != null ? viewPager.getCurrentItem() : 0;
    }

    /**
     * 탭바에서 사용할 ViewModel 반환
     */
    public abstract MainViewModel getViewModel();

    /**
     * 선택된 GNB 변경 감지: 탭바 화면이 onCreate 를 마친 뒤(onPostCreate) 호출한다. 필요한 화면이 재정의한다.
     */
    public void observeCurrentGnb() {
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        observeCurrentGnb();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.hold, R.anim.hold);
        // Each new instance overwrites this, so getInstance returns the latest one.
        instance = this;

        // 스크린 캡쳐 방지
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // Must exist before setupPager runs, because setupPager uses it without a null check.
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
    }

    /**
     * ViewPager 기본 설정
     *
     * @param viewPager 메인페이저
     */
    protected void setupPager(ViewPager viewPager, List<Fragment> fragments, boolean loadAll) {
        this.viewPager = viewPager;

        // The fragment list is set before the adapter is attached, so the pager builds its pages
        // from the full list.
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);

        // loadAll has an effect only for a WBViewPager; a plain ViewPager keeps its default page
        // loading.
        if (loadAll && viewPager instanceof WBViewPager) {
            ((WBViewPager) viewPager).setLoadAllPages();
        }
    }

    // region [[ 웹 관련 ]]

    /**
     * 웹페이지 호출
     *
     * @param pageKey 페이지 정보
     */
    protected void openWebPage(String pageKey) {
        Intent intent = new Intent(BaseMainActivity.this, WebActivity.class);
        intent.putExtra("", pageKey);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // onActivityResult has cases only for 4128 and 4209, so this result goes only to super.
        startActivityForResult(intent, 4099);
    }

    // endregion

    // region [[ 백버튼 처리 ]]

    /**
     * 로그아웃이 필요한 경우 로그아웃 처리 후 true 반환
     */
    protected boolean handlePendingIntent() {
        // Returns true whenever a logout is needed, whichever path runs, so the caller can skip
        // its own handling.
        if (needsLogout()) {
            if (isLogin()) {
                // A logged-in user gets a server logout whose result goes to WebRedirectCallback.
                // Otherwise, smart login calls requestLogout with mode 2, and the remaining case
                // redirects at once.
                LogoutRetrofit.getInstance().requestLogout(BaseMainActivity.this, new WebRedirectCallback(BaseMainActivity.this));

            } else if (AppConfig.isSmartLogin()) {
                requestLogout(getApplicationContext(), 2);

            } else {
                redirectAfterLogout();
            }

            return true;
        }

        return false;
    }

    protected void redirectAfterLogout() {
        // The pending URL is used only if FileValidator accepts it; otherwise it is an empty
        // string. It is sanitized and captured before the delay, so the later reset cannot change
        // what is opened.
        String pendingUrl = DeviceUtil2.sanitize(FileValidator.getInstance().isValid(AppConfig.pendingUrl) ? AppConfig.pendingUrl : "");
        AppLogger.info(CreditScore.decode("") + pendingUrl);

        // Switches to the home tab first. The web page opens 500 ms later on the main thread, and
        // then the pending state and the intent extra are cleared so the same target is not
        // replayed.
        navigate(MainViewModel.SELECT_GNB.HOME, null);

        new Handler(Looper.getMainLooper())
                .postDelayed(() -> {

                    openWebPage(pendingUrl);
                    resetPendingState();
                    getIntent().removeExtra("");

                }, 500);
    }

    // endregion

    // region [[ Life Cycle ]]

    @Override
    protected void onDestroy() {
        // The banner dialogs are static fields on two other activities, so they are closed here if
        // they are still showing.
        dismissDialogs();

        // Depending on the session manager's login status, the auto-logout timer is cancelled and
        // the stored login response is cleared before super.onDestroy runs.
        if (!"".equals(AuthSessionManager.getInstance().getLoginStatus())) {
            cancelAutoLogoutTimer();
            LoginResponse.getInstance().clearLoginResponse();
        }
        super.onDestroy();
    }

    // endregion

    public static BaseMainActivity getInstance() {
        // Returns null until the first instance has been created.
        return instance;
    }

    /** Where a web screen that opened the bank ID's page came from (WebActivity sets it). */
    public String entryPoint = "";

    public void setEntryPoint(String entryPoint) {
        this.entryPoint = entryPoint;
    }

    public void dismissDialogs() {
        if (MainActivity.bannerDialog != null && MainActivity.bannerDialog.isShowing()) {
            MainActivity.bannerDialog.dismiss();
        }

        if (MyDataMainActivity.bannerDialog != null && MyDataMainActivity.bannerDialog.isShowing()) {
            MyDataMainActivity.bannerDialog.dismiss();
        }
    }

    // region [[ Push ]]

    /**
     * 인텐트 데이터로 로그아웃이 필요한지 체크
     */
    public boolean needsLogout() {
        // Reads the page from the intent extra and falls back to an empty string when the extra is
        // absent. The result is true if a relogin is needed, if auto-login has a matching pending
        // page, or if the intent page matches.
        String page = getIntent().hasExtra("") ? getIntent().getStringExtra("") : "";
        return AppConfig.needsRelogin() || (AppConfig.isAutoLogin() && "".equalsIgnoreCase(AppConfig.pendingPage))
                || "".equalsIgnoreCase(page);
    }

    /**
     * 자동로그인이 된 경우 PushData 를 확인하여 지정 페이지 실행
     */
    protected void moveToMainPage() {
        // With smart login, pending paths that match the prefix open a web page and the others
        // force a logout with mode 2. Without smart login, matching paths force a logout with mode
        // 1.
        AppLogger.debug(CreditScore.decode("") + AppConfig.pendingUrl);

        if (AppConfig.isSmartLogin()) {
            // Nothing happens unless auto-login was used, a pending page is set and the user is
            // logged in.
            if (AppConfig.isAutoLogin() && !TextUtils.isEmpty(AppConfig.pendingPage) && isLogin()) {
                if (AppConfig.pendingPath.startsWith("")) {
                    if (TextUtils.isEmpty(AppConfig.pendingUrl)) {
                        // URL 이 없으면 이동하지 않음
                        resetPendingState();
                        return;
                    }

                    // 해당 페이지로 이동
                    openWebPage(AppConfig.pendingPrefix + "" + AppConfig.pendingUrl);
                    resetPendingState();

                } else {
                    AppConfig.forceLogout = true;
                    requestLogout(this, 2);
                }
            }

        } else if (AppConfig.isAutoLogin() && !TextUtils.isEmpty(AppConfig.pendingPage) && isLogin()) {
            if (AppConfig.pendingPath.startsWith("")) {
                AppConfig.forceLogout = true;
                requestLogout(this, 1);

            } else if ("".equals(AppConfig.pendingPage)) {
                // This pending page asks about smart login instead of opening a page.
                checkSmartLogin();

            } else {
                if (TextUtils.isEmpty(AppConfig.pendingUrl)) {
                    // URL 이 없으면 이동하지 않음
                    resetPendingState();
                    return;
                }

                // 해당 페이지로 이동
                openWebPage(AppConfig.pendingPrefix + "" + AppConfig.pendingUrl);
                resetPendingState();
            }
        }
    }

    private void resetPendingState() {
        // Empties all four pending strings in one chained assignment and drops the auto-login and
        // pending-login flags. The next moveToMainPage call then does nothing.
        AppConfig.pendingUrl = AppConfig.pendingPage = AppConfig.pendingPath = AppConfig.pendingExtra = "";
        AppConfig.setAutoLogin(false);
        AppConfig.setPendingLogin(false);
    }

    /**
     * 스마트로그인 체크
     */
    public void checkSmartLogin() {
        // Nothing happens when the user is logged out or smartLoginPush is off, and in both cases
        // the pending state is kept.
        if (isLogin()) {
            // 스마트로그인 설정 여부 확인
            if (!AppConfig.smartLoginPush) {
                return;
            }

            // PushData 삭제
            resetPendingState();

            // The pending state is reset before the dialog shows, and the user's answer goes to
            // SmartLoginCallback with this activity.
            AlertDialogHelper.show(mContext, getString(R.string.smart_login_push_message_app_run), 2,
                    new SmartLoginCallback(this));
        }
    }

    // endregion

    /**
     * GNB 탭변경 요청
     */
    public void navigate(MainViewModel.SELECT_GNB tabIndex, String data) {
        // Only a subclass that implements GnbNavigator acts on the request; for others it is
        // ignored. The third argument is always false here.
        if (this instanceof GnbNavigator) {
            ((GnbNavigator) this).navigate(tabIndex, data, false);
        }
    }

    /**
     * The banner pop-up's state: 0 shows it, 1 when the user chose not to see it again today.
     */
    protected int getBannerPopupState() {
        return BannerDialog.isHiddenToday(this) ? 1 : 0;
    }

    /**
     * The login way that the login sheet chose (0 pattern, 1 fingerprint, 2 BankID): the home tab
     * shows it.
     */
    public void selectLoginMethod(int method) {
        // The method number travels as string data, so 1 becomes "1", and reaches the home tab
        // through navigate.
        navigate(MainViewModel.SELECT_GNB.HOME, String.valueOf(method));
    }

    /**
     * 탭바 타이틀 텍스트 조회
     *
     * @param index      탭바 인덱스
     * @param isLoggedIn 로그인 유무
     * @return 해당 탭바 텍스트 값
     */
    protected String getBottomNavIconName(int index, boolean isLoggedIn) {
        // isLoggedIn selects one of two label sets, and any index of 4 or more takes the last
        // branch. In the logged-in set, index 0 also checks isLogin(), so its label can differ
        // even when isLoggedIn is true.
        if (isLoggedIn) {
            if (index == 0) {
                return isLogin() ? StringDecoder.decode("") : CreditScore.decode("");
            } else if (index == 1) {
                return StringDecoder.decode("");
            } else if (index == 2) {
                return CreditScore.decode("");
            } else if (index == 3) {
                return StringDecoder.decode("");
            } else {
                return CreditScore.decode("");
            }

        } else {
            if (index == 0) {
                return StringDecoder.decode("");
            } else if (index == 1) {
                return CreditScore.decode("");
            } else if (index == 2) {
                return StringDecoder.decode("");
            } else if (index == 3) {
                return CreditScore.decode("");
            } else {
                return StringDecoder.decode("");
            }
        }
    }

    // region [[ Activity 리턴 처리 ]]

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only 4128 with RESULT_OK shows the smart login confirmation; 4209 only writes a log, and
        // other codes reach only super.
        switch (requestCode) {
            case 4128:
                if (resultCode == RESULT_OK) {
                    AlertDialogHelper.showConfirm(mContext, mContext.getString(R.string.smart_login_dialog_txt),
                            new ActivityResultCallback(BaseMainActivity.this));
                }
                break;

            case 4209:
                AppLogger.debug(StringDecoder.decode(""));
                break;
        }
    }

    // endregion

    @Override
    public void onMessage(String message) {
        // do nothing
    }

    /**
     * These empty bodies satisfy ActivityCallbacks; subclasses override the ones they need.
     */
    @Override
    public void onAuthCleared() {
        // do nothing
    }

    @Override
    public void onRefresh() {
        // do nothing
    }
}
