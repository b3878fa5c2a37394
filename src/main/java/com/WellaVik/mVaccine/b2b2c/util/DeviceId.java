package com.WellaVik.mVaccine.b2b2c.util;

import android.content.Context;

/** The id that the app gave this device once, kept in its preferences ("" before). */
public final class DeviceId {
    static final String PREFS = "mvaccine_device";
    static final String KEY = "device_id";

    private DeviceId() {
    }

    public static String load(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, "");
    }

    public static void save(Context context, String id) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, id).apply();
    }
}
