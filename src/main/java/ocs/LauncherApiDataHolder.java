package ocs;

import com.pririra.launcher.data.LauncherApiData;

/** Holds the one shared LauncherApiData. */
public final class LauncherApiDataHolder {
    private static final LauncherApiData INSTANCE = new LauncherApiData();

    private LauncherApiDataHolder() {
    }

    public static LauncherApiData get() {
        return INSTANCE;
    }
}
