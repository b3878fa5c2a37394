package kr.co.bratavex.omb.base;

import kr.co.bratavex.omb.api.retrofit.LogoutRetrofit;

/** After the logout that the back key asked for, the main screen goes on to the page that was waiting. */
public class WebRedirectCallback implements LogoutRetrofit.OnLogoutListener {
    public final BaseMainActivity activity;

    public WebRedirectCallback(BaseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.redirectAfterLogout();
    }

    @Override
    public void onFail() {
        activity.redirectAfterLogout();
    }
}
