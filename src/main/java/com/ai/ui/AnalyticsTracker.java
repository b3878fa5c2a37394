package com.ai.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import kr.co.bratavex.omb.base.app.WBApplication;
import kr.co.bratavex.omb.data.main.home.HomeResponse;

public class AnalyticsTracker {

    private static AnalyticsTracker instance;

    private static Tracker tracker;

    public void saveFirstRunFlag(Context applicationContext) {
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(TrackingKeys.BLANK_TEXT, 0);

        if (sharedPreferences.getString(TrackingKeys.FIRST_OPEN, TrackingKeys.TRUE_LOWER).equals(TrackingKeys.TRUE_LOWER)) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString(TrackingKeys.FIRST_OPEN, TrackingKeys.FALSE_LOWER);
            edit.apply();
        }
    }

    public void sendScreenView(String... strArr) {
        tracker = (new WBApplication()).getDefaultTracker();
        tracker.setLocation(strArr[0]);
        tracker.setTitle(strArr[1]);
        tracker.send(new HitBuilders.ScreenViewBuilder().set(HomeResponse.decodeXorString(""), strArr[2]).build());
    }

    public static AnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }

    public static String xorDecode(Object obj) {
        String str = (String) obj;
        int length = str.length();
        char[] cArr = new char[length];
        int i = length - 1;
        while (i >= 0) {
            int i2 = i - 1;
            cArr[i] = (char) (str.charAt(i) ^ '\u0005');  // key[0]=5
            if (i2 < 0) {
                break;
            }
            cArr[i2] = (char) (str.charAt(i2) ^ '\u001c');  // key[1]=28
            i = i2 - 1;
        }
        return new String(cArr);
    }
}
