package app.pririra;

import org.json.JSONException;
import org.json.JSONObject;

/** The service request for a push message's call */
public final class ConstantPool {
    private ConstantPool() {
    }

    public static String build(ActionType mode, PhoneInfoStore session, CallInfo ticket, String deviceId,
                               boolean dataSaver, boolean powerSave, boolean backgroundRestricted, boolean dataRestricted,
                               boolean powerSaving, boolean hasNfc, boolean fullScreen, String sourceId, String appVersion) throws JSONException {
        JSONObject json = LogMessages.flags(LogMessages.base(mode, session), dataSaver, powerSave, backgroundRestricted,
                dataRestricted, powerSaving, hasNfc, fullScreen);
        if (ticket != null) {
            json.put(LogMessages.decode(""), ticket.getNumber());
            json.put(LogMessages.decode(""), ticket.getTypeCode());
            json.put(LogMessages.decode(""), ticket.getStatusCode());
        }
        json.put(LogMessages.decode(""), deviceId);
        json.put(LogMessages.decode(""), sourceId);
        json.put(LogMessages.decode(""), appVersion);
        return json.toString();
    }
}
