package kr.co.bratavex.omb.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's saved settings: a value under a key in a named preferences file. */
public class PrefUtil {

    private PrefUtil() {
    }

    private static SharedPreferences prefs(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String name, String key, String defValue) {
        return prefs(context, name).getString(key, defValue);
    }

    public static void putString(Context context, String name, String key, String value) {
        prefs(context, name).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String name, String key, boolean defValue) {
        return prefs(context, name).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String name, String key, boolean value) {
        prefs(context, name).edit().putBoolean(key, value).apply();
    }

    public static String getPref(Context context, String name, String key, String defValue) {
        return getString(context, name, key, defValue);
    }

    public static void setPref(Context context, String name, String key, String value) {
        putString(context, name, key, value);
    }

    public static boolean getPrefBoolean(Context context, String name, String key, boolean defValue) {
        return getBoolean(context, name, key, defValue);
    }
}
