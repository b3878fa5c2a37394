package ocs;

import com.pririra.launcher.data.LauncherAgreementData;

/** Holds the one shared LauncherAgreementData. */
public final class LauncherAgreementDataHolder {
    private static final LauncherAgreementData INSTANCE = new LauncherAgreementData();

    private LauncherAgreementDataHolder() {
    }

    public static LauncherAgreementData get() {
        return INSTANCE;
    }
}
