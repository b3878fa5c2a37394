package kr.co.bratavex.omb.view.intro;

import kr.co.bratavex.omb.api.retrofit.LogoutRetrofit;

/** The logout after the waiting room stopped the user: either way the app closes. */
public class LogoutCallback implements LogoutRetrofit.OnLogoutListener {
    public final IntroActivity intro;

    public LogoutCallback(IntroActivity intro) {
        this.intro = intro;
    }

    @Override
    public void onSuccess() {
        intro.finishActivityAll();
    }

    @Override
    public void onFail() {
        intro.finishActivityAll();
    }
}
