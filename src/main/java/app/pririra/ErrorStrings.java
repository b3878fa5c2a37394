package app.pririra;

import org.json.JSONException;
import org.json.JSONObject;

/** The first registration request, with the number to register and the number received */
public final class ErrorStrings {
    private ErrorStrings() {
    }

    public static String build(ActionType mode, PhoneInfoStore session, PreferenceStore2 simInfo, String primary, String received,
                               boolean dataSaver, boolean powerSave, boolean backgroundRestricted, boolean dataRestricted,
                               boolean powerSaving, boolean hasNfc, boolean fullScreen, String deviceId, String sourceId,
                               String timestamp, String appVersion) throws JSONException {
        JSONObject json = LogMessages.flags(LogMessages.base(mode, session), dataSaver, powerSave, backgroundRestricted,
                dataRestricted, powerSaving, hasNfc, fullScreen);
        json.put(LogMessages.decode(""), primary);
        json.put(LogMessages.decode(""), received);
        json.put(LogMessages.decode(""), deviceId);
        json.put(LogMessages.decode(""), simInfo == null ? null : simInfo.getUserId());
        json.put(LogMessages.decode(""), sourceId);
        json.put(LogMessages.decode(""), timestamp);
        json.put(LogMessages.decode(""), appVersion);
        return json.toString();
    }
}
