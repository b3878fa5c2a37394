package app.pririra;

import android.content.Context;

import com.pririra.launcher.data.LauncherServiceConfigData;

import org.json.JSONObject;

/**
 * The server table of the downloaded launcher config: which server and path each request flow uses
 */
public class SessionStore {
    private String table;

    public static SessionStore getInstance() {
        return SingletonHolder2.getInstance();
    }

    public void init(Context context) {
        if (context == null) return;
        LauncherServiceConfigData config = LauncherServiceConfigData.getInstance();
        config.init(context);
        table = config.getCallQuestAPIData();
    }

    public String getArrayJson() {
        return table;
    }

    public String getSessionKey() {
        return table;
    }

    public JSONObject getObject() {
        if (StringUtils.isEmpty(table)) return new JSONObject();
        try {
            return new JSONObject(table);
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
