package com.ai.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/** The app's shared helpers under the name these classes use; AppUtils2 holds the rest. */
public class AppUtils extends AppUtils2 {

    /** A server value URL-decoded (UrlEncoder's). */
    public static String urlDecode(String s) {
        return UrlEncoder.urlDecode(s);
    }

    /** Hands its input back as it is: the hidden text is not known here. */
    public static String xorDecode(Object value) {
        return (String) value;
    }

    /** Density-independent pixels in the screen's pixels. */
    public static int dimensionToPixels(float dp, Resources resources) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    /** The store's page of this app: the market scheme for the installer that installed it. */
    public static String buildAppScheme(Context context, String installer) {
        return "market://details?id=" + context.getPackageName();
    }

    /** The app of the given package is installed on this device. */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
