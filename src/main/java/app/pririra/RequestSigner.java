package app.pririra;

import org.json.JSONException;
import org.json.JSONObject;

/** The token request for a number */
public final class RequestSigner {
    private RequestSigner() {
    }

    public static String sign(ActionType mode, PhoneInfoStore session, String phoneNumber, String appVersion) throws JSONException {
        JSONObject json = LogMessages.base(mode, session);
        json.put(LogMessages.decode(""), phoneNumber);
        json.put(LogMessages.decode(""), appVersion);
        return json.toString();
    }
}
