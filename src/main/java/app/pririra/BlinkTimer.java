package app.pririra;

import android.os.CountDownTimer;

import com.pririra.util.PririraTextView;

/**
 * Turns a PririraTextView to its next page when the page time is over, back to the first after the last
 */
public class BlinkTimer extends CountDownTimer {
    private final PririraTextView view;
    private final PririraTextView target;

    public BlinkTimer(PririraTextView view, long millisInFuture, long countDownInterval, PririraTextView target) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        this.target = target;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        PririraTextView.nextPageIndex(view);
        if (PririraTextView.getPageIndex(view) >= PririraTextView.getLines(view).size()) {
            PririraTextView.setPageIndex(view, 0);
        }
        target.invalidate();
    }
}
