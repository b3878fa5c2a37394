/*
 * Shows the session-expiry screen. It either counts down the remaining login time and offers
 * extend, logout and login-again choices, or, when started with EXTRA_REQ_WHEN_TIMEOUT set, logs
 * out at once. The countdown runs in a LogoutTimer built from AppConfig.getLogoutRemainTime().
 * Server work goes through LoginExtendRetrofit, LogoutRetrofit and AppConfigRetrofit, each given a
 * callback object that holds this activity. extendLogin, logout and onDestroy each set
 * timerStopped and cancel countDownTimer before anything else. Login again clears activities and
 * cache and restarts from IntroActivity in a fresh task.
 */
package kr.co.bratavex.omb.view.logout;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;

import com.ai.obf.ActivityCleaner;
import com.ai.obf.AuthSessionManager;
import com.ai.obf.CacheManager;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.AppConfigRetrofit;
import kr.co.bratavex.omb.api.retrofit.LoginExtendRetrofit;
import kr.co.bratavex.omb.api.retrofit.LogoutRetrofit;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.base.app.WBApplication;
import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.data.bridge.CheckCustomerCode;
import kr.co.bratavex.omb.data.selfcert.LoginResponse;
import kr.co.bratavex.omb.data.welboard.StateInfo;
import kr.co.bratavex.omb.databinding.ActivityAutoLogoutBinding;
import kr.co.bratavex.omb.main.MainActivity;
import kr.co.bratavex.omb.main.MainViewModel;
import kr.co.bratavex.omb.main.mydata.MyDataMainActivity;
import kr.co.bratavex.omb.util.AppLogger;
import kr.co.bratavex.omb.view.intro.IntroActivity;

public class AutoLogoutActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Boolean intent extra; true skips the countdown and logs out immediately.
     */
    public static final String EXTRA_REQ_WHEN_TIMEOUT = "REQ_WHEN_TIMEOUT";
    ActivityAutoLogoutBinding binding;

    private CountDownTimer countDownTimer;
    /**
     * False while the countdown runs; set true whenever extend, logout or destroy cancels it.
     */
    boolean timerStopped = false;

    /**
     * Loaded and started in showTimedOut on the red dot.
     */
    private Animation shakeAnimation = null;

    private void setupViews() {
        binding.loginAgain.setOnClickListener(this);
        binding.logoutButton.setOnClickListener(this);
        binding.extendButton.setOnClickListener(this);

        // 타임아웃으로 진입한 경우 타이머 없이 바로 로그아웃한다.
        boolean isTimedout = getIntent().getBooleanExtra(EXTRA_REQ_WHEN_TIMEOUT, false);
        // The timed-out entry passes isManual false, while the logout button passes true, and
        // LogoutCallback receives that flag.
        if (isTimedout) {
            logout(false);
        } else {
            showLogoutTimer();
        }
    }

    private void showLogoutTimer() {
        binding.layoutLogoutTimer.setVisibility(View.VISIBLE);
        binding.layoutLogoutTimedout.setVisibility(View.GONE);
        startTimer();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 남은 로그아웃 시간이 60초를 넘으면 로그인 상태를 해제하고 화면을 닫는다.
        if (AppConfig.getLogoutRemainTime() > 60000L) {
            AppConfig.setLoginState(false);
            finish();
        }

        // Zero transitions remove the entry animation, matching the exit handled in finish().
        overridePendingTransition(0, 0);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_auto_logout);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setupViews();
    }

    final void showTimedOut() {
        // Stops the countdown, swaps the timer layout for the timed-out layout, then shakes the
        // red dot.
        cancelAutoLogoutTimer();

        binding.layoutLogoutTimer.setVisibility(View.GONE);
        binding.layoutLogoutTimedout.setVisibility(View.VISIBLE);

        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_dot_bold);
        binding.redDot.startAnimation(shakeAnimation);
    }

    void loadAppConfig(MainViewModel.SELECT_GNB comType, MainViewModel.SELECT_MY_BANKING tabType, final boolean fromAutoLogout) {
        // The GNB and tab selections and the auto-logout flag travel inside AppConfigCallback
        // until the config response arrives.
        AppConfigRetrofit.getInstance().getAppConfigData(new AppConfigCallback(this, comType, tabType, fromAutoLogout));
    }

    private void startTimer() {
        this.timerStopped = false;
        long logoutTimerSec = AppConfig.getLogoutRemainTime();

        // 초 단위로 내림한 뒤 1초를 더해 타이머를 시작한다.
        logoutTimerSec = logoutTimerSec / 1000;

        countDownTimer = new LogoutTimer(this,  (logoutTimerSec * 1000) + 1000,  1000);
        countDownTimer.start();
    }

    public void extendLogin() {
        // The flag is set and the timer cancelled before the extension request, so no countdown
        // tick lands while it is pending.
        AppLogger.log(StateInfo.decodeString(""));
        timerStopped = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        LoginExtendRetrofit.getInstance().processLoginExtend(new LoginExtendCallback(this));
    }

    public void logout(final boolean isManual) {
        // Order matters: stop the countdown, close banners, reset shared values and mark the user
        // logged out locally, then ask the server. isManual is forwarded to LogoutCallback.
        AppLogger.log(CheckCustomerCode.decodeXor(""));
        timerStopped = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // 로그아웃 처리 전에 배너 팝업 창 등을 닫아준다.
        dismissMainDialogs();

        // 공통 변수 초기화
        AppConfig.resetCommonValues();

        AppConfig.setLoginState(false);

        LogoutRetrofit.getInstance().requestLogout(this, new LogoutCallback(this, isManual));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onBackPressed() {
    }

    final void navigateToMain(MainViewModel.SELECT_GNB comType, MainViewModel.SELECT_MY_BANKING tabType, boolean fromAutoLogout) {

        Class<?> nextActivity;

        // 소비 MyData일 때
        if (AppConfig.isMyData()) {
            nextActivity = MyDataMainActivity.class;
            AppConfig.setMyData(true);
            AuthSessionManager.getInstance().setInitScreen("");
        } else {
            nextActivity = MainActivity.class;
            AppConfig.setMyData(false);
            AuthSessionManager.getInstance().setInitScreen("");
        }

        // 소비 MyData 이용 기기일 때
        if (AppConfig.isMyDataDevice()) {
            // On a MyData device the start screen code overrides the default: a code starting with
            // "2" picks MyDataMainActivity, and anything else picks MainActivity.
            if(AppConfig.startScreenCode.startsWith("2")) {
                nextActivity = MyDataMainActivity.class;
                AppConfig.setMyData(true);
                AuthSessionManager.getInstance().setInitScreen("");
            } else {
                nextActivity = MainActivity.class;
                AppConfig.setMyData(false);
                AuthSessionManager.getInstance().setInitScreen("");
            }
        }

        Intent intent = new Intent(this, nextActivity);
        // NEW_TASK with CLEAR_TASK drops the existing activity stack, leaving the chosen main
        // screen as the root.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("IS_FROM_AUTOLOGOUT", fromAutoLogout);
        intent.putExtra("REQ_LOGIN", true);

        // With no requested GNB, a logged-in user on the non-MyData main screen gets My Banking
        // and My Account preselected. Otherwise the requested GNB code, or null, is passed.
        if(comType == null && isLoginNWelBankUser() && !AppConfig.isMyData()) {
            intent.putExtra("SELECT_GNB", MainViewModel.SELECT_GNB.MY_BANKING.code);
            intent.putExtra("SELECT_TAB", MainViewModel.SELECT_MY_BANKING.MY_ACCOUNT.code);
        } else {
            intent.putExtra("SELECT_GNB",    (comType == null ? null : comType.code));
        }

        startActivity(intent);

        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Banners are closed, and the timer is cancelled and released, so no tick reaches a
        // destroyed activity.
        dismissMainDialogs();

        timerStopped = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.login_again:
                // Login again clears other activities, the cache and the auto-logout timer, then
                // resets login message, completion flag and key before relaunching the intro.
                ActivityCleaner.getInstance().clear(this);
                CacheManager.getInstance().clear();
                cancelAutoLogoutTimer();

                LoginResponse.getInstance().setMsg(null);
                AppConfig.loginCompleted = false;

                AppConfig.loginKey = "";
                // The MOTP setting is read before setMotp(false) clears it. IS_MOTP takes
                // motpValue only when motpFlag fails the comparison; a matching flag is reset
                // instead.
                boolean isMotp = AppConfig.isMotp();
                String motp = "";
                String motpValue = isMotp ? "" : "";
                AppConfig.setMotp(false);
                if("".equalsIgnoreCase(AppConfig.motpFlag)) {
                    AppConfig.motpFlag = "";
                }else {
                    motp = motpValue;
                }

                Intent intent = new Intent(this, IntroActivity.class);
                // NO_HISTORY keeps the intro off the back stack, and CLEAR_TASK removes this
                // screen along with the rest.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("IS_MYDATA", AppConfig.isMyData());
                intent.putExtra("IS_MOTP", motp);
                startActivity(intent);

                break;
            case R.id.logout_button:
                logout(true);
                break;
            case R.id.extend_button:
                extendLogin();
                break;
        }
    }

    /**
     * 화면 종료시 애니매이션이 없도록 finish()를 재정의 한다.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);

    }

    /**
     * 메인 화면에 떠 있는 배너 팝업들을 닫는다.
     */
    private void dismissMainDialogs() {
        // 화면 꺼져있으면 처리를 하지 않는다
        if (WBApplication.getInstance().isScreenOff()) {
            return;
        }

        // Banner dialogs are static fields on the main activities. Only the one belonging to the
        // current activity is dismissed, and only if it exists and is showing.
        if (WBApplication.getInstance().getCurrentActivity() instanceof MainActivity) {
            if (MainActivity.bannerDialog != null && MainActivity.bannerDialog.isShowing()) {
                MainActivity.bannerDialog.dismiss();
            }
        }

        if (WBApplication.getInstance().getCurrentActivity() instanceof MyDataMainActivity) {
            if (MyDataMainActivity.bannerDialog != null && MyDataMainActivity.bannerDialog.isShowing()) {
                MyDataMainActivity.bannerDialog.dismiss();
            }
        }
    }
}
