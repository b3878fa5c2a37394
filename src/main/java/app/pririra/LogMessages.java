package app.pririra;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request bodies of the registration flows; hidden strings are handed back as they are by decode
 */
public final class LogMessages {
    private LogMessages() {
    }

    public static String decode(String s) {
        return s;
    }

    /** The fields every registration request carries: flow and the stored registration */
    static JSONObject base(ActionType mode, PhoneInfoStore session) throws JSONException {
        JSONObject json = new JSONObject();
        json.put(decode(""), mode == null ? null : mode.name());
        if (session != null) {
            json.put(decode(""), session.getNormalizedNumber());
            json.put(decode(""), session.getNetworkCode());
            json.put(decode(""), session.getIdentifier());
            json.put(decode(""), session.getUserName());
        }
        return json;
    }

    /** The device's state flags, in the order the flows pass them */
    static JSONObject flags(JSONObject json, boolean... flags) throws JSONException {
        for (boolean flag : flags) json.accumulate(decode(""), flag);
        return json;
    }

    /** The unregistration request */
    public static String build(ActionType mode, PhoneInfoStore session, boolean dataSaver, boolean powerSave,
                               boolean backgroundRestricted, boolean dataRestricted, boolean powerSaving, boolean hasNfc) throws JSONException {
        return flags(base(mode, session), dataSaver, powerSave, backgroundRestricted, dataRestricted, powerSaving, hasNfc).toString();
    }
}
