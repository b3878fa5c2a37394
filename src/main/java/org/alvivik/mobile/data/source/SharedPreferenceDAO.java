package org.alvivik.mobile.data.source;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * shared preference 데이터 접근 객체
 */
public class SharedPreferenceDAO {
    private static final String PREF_NAME = "alvivik_mobile";

    private final SharedPreferences preferences;

    public SharedPreferenceDAO(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String read(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void edit(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public void remove(String key) {
        preferences.edit().remove(key).commit();
    }

    /** prefix 로 시작하는 키를 모두 삭제한다. */
    public void removeStartWith(String prefix) {
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : preferences.getAll().keySet()) {
            if (key.startsWith(prefix)) editor.remove(key);
        }
        editor.commit();
    }
}
