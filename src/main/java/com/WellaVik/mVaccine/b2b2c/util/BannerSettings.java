package com.WellaVik.mVaccine.b2b2c.util;

import android.content.Context;
import android.content.SharedPreferences;

/** What the banner server last said: how often banners change, how many show, which one showed last. */
public final class BannerSettings {
    static final String PREFS = "mvaccine_banner";
    static final String KEY_INTERVAL = "interval";
    static final String KEY_SHOW_COUNT = "show_count";
    static final String KEY_LAST_INDEX = "last_index";

    private BannerSettings() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void saveBannerInterval(Context context, int interval) {
        prefs(context).edit().putInt(KEY_INTERVAL, interval).apply();
    }

    /** How many bottom banners show at once; one unless set. */
    public static int getShowCount(Context context) {
        return prefs(context).getInt(KEY_SHOW_COUNT, 1);
    }

    public static int getLastIndex(Context context) {
        return prefs(context).getInt(KEY_LAST_INDEX, -1);
    }

    public static void setLastIndex(Context context, int index) {
        prefs(context).edit().putInt(KEY_LAST_INDEX, index).apply();
    }
}
