package ocs;

import android.os.CountDownTimer;

import com.pririra.service.callquest.infopush.IPPrologueView;

/** Takes the prologue view down when its display time is over. */
public final class PrologueCountDownTimer extends CountDownTimer {
    private final IPPrologueView view;

    public PrologueCountDownTimer(IPPrologueView view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.view = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        view.stop();
    }
}
