package com.sellelio.pongiftsdk.Network;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the Pongift server's session cookie in the app's preferences, so that requests and the
 * web screen send it back.
 */
public class CookieStore {
    private static final String PREFS = "pongift_cookie";
    private static final String KEY = "cookie";
    private static final CookieStore INSTANCE = new CookieStore();

    private CookieStore() {
    }

    public static CookieStore getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean hasCookie(Context context) {
        return !getCookie(context).isEmpty();
    }

    /** The stored cookie, or "" when there is none. */
    public String getCookie(Context context) {
        return prefs(context).getString(KEY, "");
    }

    public void setCookie(Context context, String cookie) {
        prefs(context).edit().putString(KEY, cookie).apply();
    }
}
