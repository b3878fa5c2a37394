/*
 * A CountDownTimer2 whose only effect is hiding the given CallOverlayView, done from onStart and
 * not onFinish; onTick and onFinish do nothing.
 */
package app.pririra;

public class DelayedAction extends CountDownTimer2 {
    public final CallOverlayView target;

    public DelayedAction(CallOverlayView overlay, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.target = overlay;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onStart() {
        target.hide();
    }
}
