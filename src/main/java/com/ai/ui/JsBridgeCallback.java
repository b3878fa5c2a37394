/*
 * Bridge callback that sends results back to a WebView page through SignHost.callJs, under the
 * request id it was created with. onMessage saves one field of the incoming JSON to preferences,
 * then forwards the raw message. onSubmit wraps the sign value and token into a nested JSON string
 * and forwards that. onClose does nothing.
 */
package com.ai.ui;

import com.ai.obf.SignHost;

import kr.co.bratavex.omb.data.main.home.ext.TotLoanList;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridgeCallback implements BridgeCallback {
    public final SignHost listener;
    public final String requestId;
    public JsBridgeCallback(SignHost listener, String requestId) {
        this.listener = listener;
        this.requestId = requestId;
    }
    @Override
    public void onMessage(String message) {
        try {
            // If parsing fails or the field is missing, JSONException is only logged, and the
            // original message is still forwarded below.
            JSONObject json = new JSONObject(message);
            PrefsHelper.putString(listener.webView.getContext(), "", "",
                    json.get(ResourceUtils.decodeKey((Object) "")).toString());
        } catch (JSONException e) {
            AppLogger.logInfo(TotLoanList.decodeString("")+e.getMessage());
        }
        listener.callJs(requestId, message);
    }
    @Override
    public void onSubmit(String divSign, String token) {
        // The inner object is stored as its toString text, so the page receives JSON that contains
        // an escaped JSON string rather than a nested object.
        JSONObject resultJson = new JSONObject();
        JSONObject dataToJson = new JSONObject();
        try {
            dataToJson.put(ResourceUtils.decodeKey((Object) ""), divSign);
            dataToJson.put(TotLoanList.decodeString(""), token);
            resultJson.put(ResourceUtils.decodeKey((Object) ""), dataToJson.toString());
        } catch (JSONException e) {
            AppLogger.logDebug(TotLoanList.decodeString(""), e.getMessage());
        }
        AppLogger.logInfo(ResourceUtils.decodeKey((Object) "")+resultJson.toString());
        listener.callJs(requestId, resultJson.toString());
    }
    @Override
    public void onClose() {
    }
}
