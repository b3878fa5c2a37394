package app.pririra;

import org.json.JSONException;
import org.json.JSONObject;

/** The registration check request; decode hands hidden strings back as they are */
public final class StringResolver {
    private StringResolver() {
    }

    public static String decode(String s) {
        return s;
    }

    public static String build(ActionType mode, PhoneInfoStore session, PreferenceStore2 simInfo, String deviceId,
                               boolean dataSaver, boolean powerSave, boolean backgroundRestricted, boolean dataRestricted,
                               boolean powerSaving, boolean hasNfc, boolean fullScreen, String sourceId, String timestamp,
                               String appVersion) throws JSONException {
        JSONObject json = LogMessages.flags(LogMessages.base(mode, session), dataSaver, powerSave, backgroundRestricted,
                dataRestricted, powerSaving, hasNfc, fullScreen);
        json.put(decode(""), deviceId);
        json.put(decode(""), simInfo == null ? null : simInfo.getUserId());
        json.put(decode(""), sourceId);
        json.put(decode(""), timestamp);
        json.put(decode(""), appVersion);
        return json.toString();
    }
}
