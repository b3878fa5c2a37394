/*
 * Sends bridge results back to JavaScript through SignHost.callJs under the stored key. onMessage
 * rewrites one substring of the message before forwarding it. onSubmit wraps the signature and
 * payload in a nested JSON object, logs it, rewrites a substring of the serialized text and
 * forwards it. onClose does nothing.
 */
package com.ai.ui;

import com.ai.obf.SignHost;

import kr.co.bratavex.omb.data.welboard.DebtInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonReporter implements BridgeCallback {
    public final SignHost callback;
    public final String key;

    @Override
    public void onMessage(String message) {
        // replace swaps every occurrence, not just the first; if the substring is absent, the
        // message is forwarded unchanged.
        String replacedMessage = message.replace(PrefsHelper.unscramble(""), DebtInfo.xorDecodeString(""));
        callback.callJs(key, replacedMessage);
    }

    @Override
    public void onSubmit(String signature, String payload) {
        JSONObject jsonObject = new JSONObject();

        JSONObject dataObject = new JSONObject();
        try {
            dataObject.put(PrefsHelper.unscramble(""), signature);
            dataObject.put(DebtInfo.xorDecodeString(""), payload);
            jsonObject.put(PrefsHelper.unscramble(""), dataObject);
        } catch (JSONException exception) {
            AppLogger.logDebug(DebtInfo.xorDecodeString(""), exception.getMessage());
        }

        String jsonString = jsonObject.toString();
        AppLogger.logInfo(PrefsHelper.unscramble("") + jsonString);

        String formattedMessage = jsonString.replace(DebtInfo.xorDecodeString(""), PrefsHelper.unscramble(""));
        callback.callJs(key, formattedMessage);
    }

    @Override
    public void onClose() {

    }

    public JsonReporter(SignHost callback, String key) {
        this.callback = callback;
        this.key = key;
    }
}
