/*
 * Static helper that queues Runnables on the main thread's looper through one shared Handler. The
 * private constructor prevents instances.
 */
package com.ai.ui;

import android.os.Handler;
import android.os.Looper;

public class MainHandler {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static boolean post(Runnable runnable) {
        // Returns false when the Runnable could not be queued, for example because the looper is
        // quitting.
        return handler.post(runnable);
    }

    public static boolean postDelayed(Runnable runnable, long delayMillis) {
        return handler.postDelayed(runnable, delayMillis);
    }

    private MainHandler() {
    }
}
