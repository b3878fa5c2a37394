package kr.co.bratavex.omb.view.intro;

import com.barun.appiron.android.AppIron;

import kr.co.bratavex.omb.util.AppLogger;

/** Starts the app-integrity (AppIron) SDK with the app and runs its local check, off the main thread. */
public class AppironInitTask implements Runnable {
    public final IntroActivity intro;

    public AppironInitTask(IntroActivity intro) {
        this.intro = intro;
    }

    @Override
    public void run() {
        AppIron.attach(intro.getApplicationContext());
        AppLogger.info(intro.TAG, "app check: " + AppIron.IIIIIiIiii());
    }
}
