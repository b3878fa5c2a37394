package sdk.internal.core.prefs;

import android.content.Context;

/**
 * The SDK's shared preferences
 */
public class SharedPrefs {
    private static final String NAME = "swidchauth";

    public static String getString(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
