package app.pririra;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The number to register (primary), the number the server sent back (secondary) and the stored request value
 */
public class PrefStore {
    private static final PrefStore instance = new PrefStore();

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public static PrefStore getInstance() {
        return instance;
    }

    public void open(Context context) {
        if (context == null) return;
        preferences = context.getSharedPreferences("pririra_pref_store", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    private String get(String key) {
        return preferences == null ? null : preferences.getString(key, null);
    }

    public String getRawValue() { return get("primary"); }
    public String getSecondary() { return get("secondary"); }
    public String getDecrypted() { return get("value"); }

    public void putPrimary(String value) {
        if (editor != null) editor.putString("primary", value);
    }

    public void putEncrypted(String value) {
        if (editor != null) editor.putString("value", value);
    }

    public void commit() {
        if (editor != null) editor.commit();
    }
}
