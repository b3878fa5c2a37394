package ocs;

import com.pririra.launcher.data.LauncherServiceConfigData;

/** Holds the one shared LauncherServiceConfigData. */
public final class LauncherServiceConfigDataHolder {
    private static final LauncherServiceConfigData INSTANCE = new LauncherServiceConfigData();

    private LauncherServiceConfigDataHolder() {
    }

    public static LauncherServiceConfigData getInstance() {
        return INSTANCE;
    }
}
