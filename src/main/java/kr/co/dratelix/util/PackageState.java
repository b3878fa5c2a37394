package kr.co.dratelix.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether an app is installed on the device.
 */
public class PackageState {
    private final Context context;

    public PackageState(Context context) {
        this.context = context;
    }

    /** True when the package is installed. */
    public boolean getPackageDownloadInstallState(String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
