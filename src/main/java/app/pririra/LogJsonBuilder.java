package app.pririra;

import org.json.JSONObject;

/**
 * The app information sent with payment key and payment log requests; decodeXor hands hidden strings back as they are
 */
public final class LogJsonBuilder {
    private LogJsonBuilder() {
    }

    public static String decodeXor(String s) {
        return s;
    }

    public static String buildPayload(ActionType actionType, String packageName) {
        JSONObject json = new JSONObject();
        try {
            json.put(decodeXor(""), actionType == null ? null : actionType.name());
            json.put(decodeXor(""), packageName);
        } catch (Exception e) {
            return null;
        }
        return json.toString();
    }
}
