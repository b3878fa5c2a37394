package kr.co.bratavex.omb.view.logout;

import kr.co.bratavex.omb.api.retrofit.LogoutRetrofit;

/**
 * The logout's answer (the app is logged out either way): after the user's own logout the app
 * config is read again and the main screen opens; after a timeout the timed-out screen shows.
 */
public class LogoutCallback implements LogoutRetrofit.OnLogoutListener {
    public final AutoLogoutActivity activity;
    public final boolean isManual;

    public LogoutCallback(AutoLogoutActivity activity, boolean isManual) {
        this.activity = activity;
        this.isManual = isManual;
    }

    @Override
    public void onSuccess() {
        done();
    }

    @Override
    public void onFail() {
        done();
    }

    private void done() {
        if (isManual) {
            activity.loadAppConfig(null, null, false);
        } else {
            activity.showTimedOut();
        }
    }
}
