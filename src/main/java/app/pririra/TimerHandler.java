package app.pririra;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/** Ticks a BaseTimer every interval until its deadline, then finishes it. */
public class TimerHandler extends Handler {
    private final BaseTimer timer;

    public TimerHandler(BaseTimer timer, Looper looper) {
        super(looper);
        this.timer = timer;
    }

    @Override
    public void handleMessage(Message msg) {
        synchronized (timer) {
            if (BaseTimer.isCancelledOf(timer)) return;
            long left = BaseTimer.getDeadline(timer) - SystemClock.elapsedRealtime();
            if (left <= 0) {
                timer.onFinish();
                return;
            }
            timer.onTick(left);
            sendMessageDelayed(obtainMessage(msg.what), Math.min(left, BaseTimer.getCountDownInterval(timer)));
        }
    }
}
