package app.pririra;

import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * Reads the call data of a push message intent
 */
public class IntentParser {
    private final Intent intent;
    private String type = null;
    private CallInfo callInfo = null;

    public IntentParser(Intent intent) {
        this.intent = intent;
    }

    /**
     * Parses the intent's extras; the result code tells whether it was a push message with call data
     */
    public String parse() {
        if (intent == null) return TextUtil.decode("");
        Bundle extras = intent.getExtras();
        if (extras == null) return TextUtil.decode("");

        type = extras.getString(TextUtil.decode(""));
        String data = extras.getString(TextUtil.decode(""));
        if (StringUtils.isEmpty(data)) return TextUtil.decode("");
        try {
            callInfo = new CallInfo(new JSONObject(data));
        } catch (Exception e) {
            return TextUtil.decode("");
        }
        return TextUtil.decode("");
    }

    public String getType() {
        if (type == null) parse();
        return type;
    }

    public CallInfo getCallInfo() {
        if (callInfo == null) parse();
        return callInfo;
    }

    public CallInfo getPayload() {
        return getCallInfo();
    }

    public CallInfo getPushData() {
        return getCallInfo();
    }
}
