package com.ai.ui;

import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.base.app.WBApplication;
import kr.co.bratavex.omb.data.welboard.CreditInfo;
import kr.co.bratavex.omb.view.logout.AutoLogoutActivity;
import kr.co.bratavex.omb.view.web.WebViewModel;

public class WebViewEventHandler implements TextCallback {
    public final WebViewModel model;

    public WebViewEventHandler(WebViewModel model) {
        this.model = model;
    }

    @Override
    public void onResult(String url) {
        url.contains("");
        if(BaseActivity.isLogin()) {
            AppConfig2.logout();

            // 보안 화면도 로그아웃
            if(WBApplication.getInstance().getCurrentActivity() instanceof AutoLogoutActivity) {
                ((AutoLogoutActivity) WBApplication.getInstance().getCurrentActivity()).finish();
                AppConfig2.setAutoLogoutActive(false);
            }
        }

        if(!model.isPageTimerStart) {
            /** 웹뷰 로딩 타이머 시작 */
            model.isPageTimerStart = true;
            model.countDownTimer = new PageTimer(this, 20 * 1000L, 500L);
            model.countDownTimer.start();
        }
    }

    @Override
    public void onCancel(String url) {
        url.contains("");
        if(BaseActivity.isLogin()) {
            AppConfig2.logout();

            // 보안 화면도 로그아웃
            if(WBApplication.getInstance().getCurrentActivity() instanceof AutoLogoutActivity) {
                ((AutoLogoutActivity) WBApplication.getInstance().getCurrentActivity()).finish();
                AppConfig2.setAutoLogoutActive(false);
            }
        }

        if(model.isPageTimerStart) {
            /** 웹뷰 로딩 타이머 종료 */
            model.isPageTimerStart = false;
            model.countDownTimer.cancel();
        }

        try {
            if(SharedHolder.sharedSession != null && SharedHolder.sharedSession.getUrl() != null) {
                if(url.contains(SharedHolder.sharedSession.getUrl())) {
                    // 웹뷰 정상 로딩중
                    model.isShowLoading.postValue(false);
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
        model.linkUrl.postValue(url);
    }
}
