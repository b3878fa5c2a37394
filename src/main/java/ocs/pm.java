package ocs;

import com.pririra.launcher.data.LauncherServiceConfigData;

/** Holds the one shared LauncherServiceConfigData. */
public final class pm {
    private static final LauncherServiceConfigData INSTANCE = new LauncherServiceConfigData();

    private pm() {
    }

    public static LauncherServiceConfigData i() {
        return INSTANCE;
    }
}
