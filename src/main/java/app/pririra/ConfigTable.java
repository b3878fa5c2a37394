package app.pririra;

import android.content.Context;

import org.json.JSONObject;

/**
 * Reads the server table: for each request flow its server (value) and its path (display value)
 */
public class ConfigTable {
    private static final ConfigTable instance = new ConfigTable();

    private JSONObject table = new JSONObject();

    public static ConfigTable getInstance() {
        return instance;
    }

    public void load(Context context, String json) {
        try {
            table = new JSONObject(json);
        } catch (Exception e) {
            table = new JSONObject();
        }
    }

    private JSONObject entry(KeyType type) {
        return type == null ? null : table.optJSONObject(type.name());
    }

    public String getValue(KeyType type) {
        JSONObject entry = entry(type);
        return entry == null ? null : entry.optString(PbkdfUtil.decode(""), null);
    }

    public String getDisplayValue(KeyType type) {
        JSONObject entry = entry(type);
        return entry == null ? null : entry.optString(LogJsonBuilder.decodeXor(""), null);
    }
}
