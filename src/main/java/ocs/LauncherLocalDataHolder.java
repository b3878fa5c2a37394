package ocs;

import com.pririra.launcher.data.LauncherLocalData;

/** Holds the one shared LauncherLocalData. */
public final class LauncherLocalDataHolder {
    private static final LauncherLocalData INSTANCE = new LauncherLocalData();

    private LauncherLocalDataHolder() {
    }

    public static LauncherLocalData getInstance() {
        return INSTANCE;
    }
}
