package kr.co.bratavex.omb.view.web;

import android.os.CountDownTimer;

import com.ai.ui.AppLogger;
import com.ai.ui.SharedHolder;
import com.ai.ui.TextCallback;
import com.ai.ui.WebStringDecoder;

import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.base.app.WBApplication;
import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.data.welboard.CreditInfo;
import kr.co.bratavex.omb.view.logout.AutoLogoutActivity;
import kr.co.bratavex.omb.viewmodel.CommonViewModel;

/**
 * The page events of a web screen's WebView (start, finish, link), for WebViewModel or
 * TransWebViewModel, which hold the same page state.
 */
public class WebViewModelListener implements TextCallback {
    public final WebViewModel model;
    public final TransWebViewModel transModel;

    public WebViewModelListener(WebViewModel model) {
        this.model = model;
        this.transModel = null;
    }

    public WebViewModelListener(TransWebViewModel model) {
        this.model = null;
        this.transModel = model;
    }

    @Override
    public void onResult(String url) {
        url.contains("");
        if(BaseActivity.isLogin()) {
            AppConfig.resetSession();

            // 보안 화면도 로그아웃
            if(WBApplication.getInstance().getCurrentActivity() instanceof AutoLogoutActivity) {
                ((AutoLogoutActivity) WBApplication.getInstance().getCurrentActivity()).finish();
                AppConfig.setAutoLogout(false);
            }
        }

        if(!isPageTimerStart()) {
            /** 웹뷰 로딩 타이머 시작 */
            setPageTimerStart(true);
            CountDownTimer timer = new PageTimer(this, 20 * 1000L, 500L);
            if (model != null) model.countDownTimer = timer; else transModel.countDownTimer = timer;
            timer.start();
        }
    }

    @Override
    public void onCancel(String url) {
        url.contains("");
        if(BaseActivity.isLogin()) {
            AppConfig.resetSession();

            // 보안 화면도 로그아웃
            if(WBApplication.getInstance().getCurrentActivity() instanceof AutoLogoutActivity) {
                ((AutoLogoutActivity) WBApplication.getInstance().getCurrentActivity()).finish();
                AppConfig.setAutoLogout(false);
            }
        }

        if(isPageTimerStart()) {
            /** 웹뷰 로딩 타이머 종료 */
            setPageTimerStart(false);
            (model != null ? model.countDownTimer : transModel.countDownTimer).cancel();
        }

        try {
            if(SharedHolder.sharedSession != null && SharedHolder.sharedSession.getUrl() != null) {
                if(url.contains(SharedHolder.sharedSession.getUrl())) {
                    // 웹뷰 정상 로딩중
                    viewModel().isShowLoading.postValue(false);
                }
            }
        } catch (NullPointerException e) {
            AppLogger.logWarning(WebStringDecoder.decode(""), e.getMessage());
            return;
        } catch (IllegalStateException e) {
            AppLogger.logWarning(CreditInfo.decodeString(""), e.getMessage());
        }
    }

    @Override
    public void onError(String url) {
        (model != null ? model.linkUrl : transModel.linkUrl).postValue(url);
    }

    CommonViewModel viewModel() {
        return model != null ? model : transModel;
    }

    boolean isPageTimerStart() {
        return model != null ? model.isPageTimerStart : transModel.isPageTimerStart;
    }

    void setPageTimerStart(boolean start) {
        if (model != null) model.isPageTimerStart = start; else transModel.isPageTimerStart = start;
    }
}
