package ocs;

import com.pririra.launcher.data.LauncherTemporaryData;

/** Holds the one shared LauncherTemporaryData. */
public final class ek {
    private static final LauncherTemporaryData INSTANCE = new LauncherTemporaryData();

    private ek() {
    }

    public static LauncherTemporaryData i() {
        return INSTANCE;
    }
}
