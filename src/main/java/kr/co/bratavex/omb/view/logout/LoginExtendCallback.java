package kr.co.bratavex.omb.view.logout;

import kr.co.bratavex.omb.api.retrofit.LoginExtendRetrofit;

/** The session extension's answer: extended, the warning closes; refused, the app logs out. */
public class LoginExtendCallback implements LoginExtendRetrofit.OnLoginExtendListener {
    public final AutoLogoutActivity activity;

    public LoginExtendCallback(AutoLogoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.finish();
    }

    @Override
    public void onFail() {
        activity.logout(false);
    }
}
