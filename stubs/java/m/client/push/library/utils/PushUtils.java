/*
 * Stand-in for the push library's utilities (m.client.push.library.utils.PushUtils), which no
 * registry serves: the network check, the library's key-value storage (shared preferences) and
 * whether the app is in front, as the app and the library's notification helpers call them.
 */
package m.client.push.library.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;

public class PushUtils {
    static final String STORAGE = "m.client.push.library";

    public static boolean checkNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getStringFromStorage(String key, Context context) {
        return context.getSharedPreferences(STORAGE, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void setStringToStorage(String key, String value, Context context) {
        context.getSharedPreferences(STORAGE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /** Whether one of the app's processes runs in the foreground. */
    public static boolean isRunningPushApps(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo p : processes) {
            if (p.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && p.processName.startsWith(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
