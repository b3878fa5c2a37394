package app.pririra;

import com.pririra.network.dto.RequestFeedbackData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Feedback request bodies: the registration record, the feedback and the message it is about
 */
public final class FeedbackBuilder {
    private FeedbackBuilder() {
    }

    private static JSONObject base(ActionType code, PhoneInfoStore store, RequestFeedbackData feedback, String appVersion) throws JSONException {
        JSONObject json = LogMessages.base(code, store);
        if (feedback != null) {
            json.put(LogMessages.decode(""), feedback.getServiceClass());
            json.put(LogMessages.decode(""), feedback.getFeedbackCode());
            json.put(LogMessages.decode(""), feedback.getIPEOrder());
            json.put(LogMessages.decode(""), feedback.getOccuredException());
        }
        json.put(LogMessages.decode(""), appVersion);
        return json;
    }

    public static String build(ActionType code, PhoneInfoStore store, RequestFeedbackData feedback, String appVersion) {
        try {
            return base(code, store, feedback, appVersion).toString();
        } catch (JSONException e) {
            return null;
        }
    }

    public static String build(ActionType code, CallInfo call, PhoneInfoStore store, RequestFeedbackData feedback, String appVersion) {
        try {
            JSONObject json = base(code, store, feedback, appVersion);
            if (call != null) json.put(LogMessages.decode(""), call.getNumber());
            return json.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    public static String build(ActionType code, PushMessage push, PhoneInfoStore store, RequestFeedbackData feedback, String appVersion) {
        try {
            JSONObject json = base(code, store, feedback, appVersion);
            if (push != null) json.put(LogMessages.decode(""), push.getRequestId());
            return json.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    public static String build(ActionType code, IntentData data, PhoneInfoStore store, RequestFeedbackData feedback, String appVersion) {
        try {
            JSONObject json = base(code, store, feedback, appVersion);
            if (data != null) json.put(LogMessages.decode(""), data.getProductName());
            return json.toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
