package app.pririra;

import org.json.JSONException;
import org.json.JSONObject;

/** The pending request of a push message's call */
public final class SessionPayloadBuilder {
    private SessionPayloadBuilder() {
    }

    public static String buildPayloadForMode(ActionType mode, PhoneInfoStore session, CallInfo ticket,
                                             boolean dataSaver, boolean powerSave, boolean backgroundRestricted,
                                             boolean dataRestricted, boolean powerSaving, boolean hasNfc,
                                             boolean fullScreen, String appVersion) throws JSONException {
        JSONObject json = LogMessages.flags(LogMessages.base(mode, session), dataSaver, powerSave, backgroundRestricted,
                dataRestricted, powerSaving, hasNfc, fullScreen);
        if (ticket != null) {
            json.put(LogMessages.decode(""), ticket.getNumber());
            json.put(LogMessages.decode(""), ticket.getOption());
        }
        json.put(LogMessages.decode(""), appVersion);
        return json.toString();
    }
}
