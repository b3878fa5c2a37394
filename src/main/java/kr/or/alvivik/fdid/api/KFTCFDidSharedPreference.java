/*
 * Stores string values in a private preferences file named "spNameFDid" and offers reads, single
 * writes and bulk removals on it. Every change goes through apply, so later reads see it at once
 * while the write to disk happens in the background.
 */
package kr.or.alvivik.fdid.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class KFTCFDidSharedPreference {

    private final SharedPreferences preferences;

    public void clear() {

        SharedPreferences.Editor editor = this.preferences.edit();
        editor.clear();
        editor.apply();
    }

    public void remove(String key) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * Removes every key that starts with the prefix, all in one apply. For prefix "vc_", the keys
     * "vc_1" and "vc_2" are removed while "avc_1" stays; an empty prefix removes all keys.
     */
    public void removeStartWith(String key) {
        Map<String, ?> totalPreference = preferences.getAll();
        SharedPreferences.Editor editor = this.preferences.edit();
        for(String name : totalPreference.keySet()) {
            if(!name.startsWith(key)) continue;
            editor.remove(name);
        }
        editor.apply();
    }

    public void edit(String key, String value) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public KFTCFDidSharedPreference(Context context) {
        this.preferences = context.getSharedPreferences("spNameFDid", Context.MODE_PRIVATE);
    }

    public String read(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
