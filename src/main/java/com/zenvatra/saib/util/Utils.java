package com.zenvatra.saib.util;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class Utils {
    private Utils() {
    }

    /** A UUID that stays the same for this device and app (name-based, from ANDROID_ID and the package). */
    public static String getDeviceUUID(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = androidId + ":" + context.getPackageName();
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString();
    }

    public static boolean checkStringVaild(String value) {
        return value != null && value.trim().length() > 0;
    }
}
