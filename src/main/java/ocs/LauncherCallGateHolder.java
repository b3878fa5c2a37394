package ocs;

import com.pririra.launcher.LauncherPririRa;

/** Holds the one shared LauncherPririRa. */
public final class LauncherCallGateHolder {
    private static final LauncherPririRa INSTANCE = new LauncherPririRa();

    private LauncherCallGateHolder() {
    }

    public static LauncherPririRa getInstance() {
        return INSTANCE;
    }
}
