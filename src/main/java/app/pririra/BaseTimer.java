package app.pririra;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public abstract class BaseTimer {

    private static final int MSG_TICK = 1;
    private final long millisInFuture;
    private final long countDownInterval;
    private long deadline;
    private boolean cancelled = false;
    private int step;

    private final Handler handler = new TimerHandler(this, Looper.getMainLooper());

    public abstract void onTick(long millisUntilFinished);
    public abstract void onFinish();
    public abstract void onStart();

    public BaseTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }


    public void setStep(int step) {
        this.step = step;
    }
    public int getStep() {
        return this.step;
    }
    public boolean isCancelled() {
        return this.cancelled;
    }

    public synchronized final BaseTimer start() {
        if (millisInFuture <= 0) {
            onStart();
            return this;
        }

        deadline = SystemClock.elapsedRealtime() + millisInFuture;
        handler.sendMessage(handler.obtainMessage(MSG_TICK));
        cancelled = false;
        return this;
    }

    public static long getDeadline(BaseTimer base) {
        return base.deadline;
    }

    public static long getCountDownInterval(BaseTimer base) {
        return base.countDownInterval;
    }

    public static boolean isCancelledOf(BaseTimer base) {
        return base.cancelled;
    }

    public final void cancel() {
        handler.removeMessages(MSG_TICK);
        cancelled = true;
    }

    public static String unscramble(String str) {
        int len = str.length();
        char[] out = new char[len];
        for (int i = len - 1; i >= 0; i--) {
            out[i] = (char) (str.charAt(i) ^ 0x04);
            if (--i < 0) break;
            out[i] = (char) (str.charAt(i) ^ 0x40);
        }
        return new String(out);
    }
}
