package ocs;

import com.pririra.launcher.PushTokenThread;

/** Holds the one PushTokenThread. */
public final class PushTokenThreadHolder {
    private static final PushTokenThread INSTANCE = new PushTokenThread();

    private PushTokenThreadHolder() {
    }

    public static PushTokenThread getInstance() {
        return INSTANCE;
    }
}
