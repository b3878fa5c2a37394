/*
 * Countdown timer whose ticks do nothing. When it runs out, it tells the owner the page timer has
 * stopped through setPageTimerStart(false).
 */
package kr.co.bratavex.omb.view.web;

import android.os.CountDownTimer;

public class PageTimer extends CountDownTimer {
    public final WebViewModelListener owner;

    public PageTimer(WebViewModelListener owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // Only the finish callback has an effect. CountDownTimer.cancel() skips onFinish, so a
        // cancelled timer leaves the flag unchanged.
        owner.setPageTimerStart(false);
    }
}
