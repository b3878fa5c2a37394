package com.ai.ui;

import android.content.Context;

import com.ai.obf.ServerRequester;

/**
 * The app-integrity session under the name these classes use: the identifiers the certificate
 * server's sign-in sends, and the integrity check itself (ServerRequester's).
 */
public class AppConfig3 {

    public static String deviceIdentifier = "";
    public static String encodedDeviceIdentifier = "";
    public static String USER_CI = "";
    public static String USER_DI = "";
    public static String appIronSessionId = "";
    public static String appIronToken = "";
    public static String userKey = "";
    public static String tUserKey = "";

    private static final AppConfig3 INSTANCE = new AppConfig3();

    public static AppConfig3 getInstance() {
        return INSTANCE;
    }

    /** The integrity check; the callback hears onComplete when the app may go on. */
    public void fetch(Context context, ResultCallback callback) {
        ServerRequester.getInstance().request(context, callback);
    }

    public void checkLogin(Context context, ResultCallback callback) {
        fetch(context, callback);
    }
}
