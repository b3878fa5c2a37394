package com.ai.obf;

import android.os.Handler;
import android.os.Looper;

/** Runs the bridge's tasks on the main thread after a delay. */
public final class TaskScheduler {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TaskScheduler() {
    }

    public static void schedule(Runnable task, long delayMs) {
        MAIN.postDelayed(task, delayMs);
    }
}
