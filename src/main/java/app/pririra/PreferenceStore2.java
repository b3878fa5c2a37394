package app.pririra;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SIM record waiting to be sent with a renewal: user id, name and session id
 */
public class PreferenceStore2 {
    private static final PreferenceStore2 instance = new PreferenceStore2();

    private SharedPreferences preferences;

    public static PreferenceStore2 getInstance() {
        return instance;
    }

    public void initialize(Context context) {
        if (context == null) return;
        preferences = context.getSharedPreferences("pririra_sim_info", Context.MODE_PRIVATE);
    }

    private String get(String key) {
        return preferences == null ? null : preferences.getString(key, null);
    }

    public String getUserId() { return get("user_id"); }
    public String getName() { return get("name"); }
    public String getSessionId() { return get("session_id"); }

    /** The service state flag */
    public String getField5() { return get("state"); }

    public boolean hasValidData() {
        return !StringUtils.isEmpty(getUserId()) && !StringUtils.isEmpty(getSessionId());
    }

    public void clearAll() {
        if (preferences != null) preferences.edit().clear().commit();
    }
}
