package app.pririra;

import org.json.JSONException;
import org.json.JSONObject;

/** The renewal request, with the SIM record waiting to be sent */
public final class RenewalPayloadBuilder {
    private RenewalPayloadBuilder() {
    }

    public static String build(ActionType mode, PhoneInfoStore session, PreferenceStore2 simInfo, String appVersion) throws JSONException {
        JSONObject json = LogMessages.base(mode, session);
        if (simInfo != null) {
            json.put(LogMessages.decode(""), simInfo.getUserId());
            json.put(LogMessages.decode(""), simInfo.getName());
            json.put(LogMessages.decode(""), simInfo.getSessionId());
        }
        json.put(LogMessages.decode(""), appVersion);
        return json.toString();
    }
}
