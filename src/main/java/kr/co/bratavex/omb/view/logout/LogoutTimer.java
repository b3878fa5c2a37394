package kr.co.bratavex.omb.view.logout;

import android.os.CountDownTimer;

/** Counts down the session's last minute on the warning screen; when it runs out, the app logs out. */
public class LogoutTimer extends CountDownTimer {
    public final AutoLogoutActivity activity;

    public LogoutTimer(AutoLogoutActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (!activity.timerStopped) {
            activity.logout(false);
        }
    }
}
