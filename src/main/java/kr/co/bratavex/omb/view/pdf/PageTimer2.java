/*
 * Countdown timer that ignores ticks. When it runs out, it marks the owner's page timer as stopped
 * and hides loading by posting false to isShowLoading.
 */
package kr.co.bratavex.omb.view.pdf;

import android.os.CountDownTimer;

public class PageTimer2 extends CountDownTimer {
    public final PdfWebViewListener owner;

    public PageTimer2(PdfWebViewListener owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        owner.viewModel.isPageTimerStart = false;
        // postValue queues the update for the main thread, so it works whichever thread runs
        // onFinish.
        owner.viewModel.isShowLoading.postValue(false);
    }
}
