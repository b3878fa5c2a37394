package ocs;

import android.os.CountDownTimer;

import com.pririra.util.IndexCountdownTimer;

/** Hands an IndexCountdownTimer's ticks and end to its callback. */
public final class CallbackCountDownTimer extends CountDownTimer {
    private final IndexCountdownTimer owner;

    public CallbackCountDownTimer(IndexCountdownTimer owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (owner.callback != null) owner.callback.onTick(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        IndexCountdownTimer.setCancelled(owner, true);
        if (owner.callback != null) owner.callback.onFinish();
    }
}
