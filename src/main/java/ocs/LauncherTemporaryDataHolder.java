package ocs;

import com.pririra.launcher.data.LauncherTemporaryData;

/** Holds the one shared LauncherTemporaryData. */
public final class LauncherTemporaryDataHolder {
    private static final LauncherTemporaryData INSTANCE = new LauncherTemporaryData();

    private LauncherTemporaryDataHolder() {
    }

    public static LauncherTemporaryData getInstance() {
        return INSTANCE;
    }
}
