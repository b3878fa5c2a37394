package ocs;

import android.content.Intent;

import com.pririra.launcher.LauncherPririRa;

/** Runs the service of a push message on the main thread. */
public final class CallGateServiceRunner implements Runnable {
    private final LauncherPririRa launcher;
    private final Intent intent;

    public CallGateServiceRunner(LauncherPririRa launcher, Intent intent) {
        this.launcher = launcher;
        this.intent = intent;
    }

    @Override
    public void run() {
        launcher.startService(intent);
    }
}
