package app.pririra;

import android.os.CountDownTimer;

import com.pririra.service.callquest.visualLink.VLWebView;

/** Closes the visual link screen when its time (in seconds) is over. */
public class CountdownTimer extends CountDownTimer {
    private final VLWebView activity;

    public CountdownTimer(VLWebView activity, long seconds, long intervalSeconds) {
        super(seconds * 1000L, intervalSeconds * 1000L);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        VLWebView.closeActivity(activity);
    }
}
