/*
 * Bridge callback that sends results back to page JavaScript through SignHost.callJs, using the
 * callback id it was built with. onSubmit wraps the two submitted strings in a nested JSON object
 * and sends its text. onMessage saves one field of the incoming JSON to preferences and forwards
 * the message. onClose does nothing.
 */
package com.ai.ui;

import com.ai.obf.SignHost;

import kr.co.bratavex.omb.api.retrofit.response.LiveImageResMessage;
import kr.co.bratavex.omb.data.selfcert.LoginIntegratedResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class ScriptBridgeCallback implements BridgeCallback {
    public final SignHost bridge;
    public final String callbackId;

    @Override
    public void onSubmit(String strOidKey, String strOidSIV) {
        JSONObject object = new JSONObject();
        // If a put throws, the error is logged and whatever was built so far is still sent below,
        // possibly an empty object.
        try {
            JSONObject oidObject = new JSONObject();
            oidObject.put(LoginIntegratedResponse.decodeString(""), strOidKey);
            oidObject.put(LiveImageResMessage.decodeString(""), strOidSIV);
            object.put(LoginIntegratedResponse.decodeString(""), oidObject);
        } catch (JSONException e) {
            AppLogger.logDebug(LiveImageResMessage.decodeString(""), e.getMessage());
        }
        AppLogger.logInfo(new StringBuilder().insert(0, LoginIntegratedResponse.decodeString("")).append(object.toString()).toString());
        // A string substitution is applied to the JSON text before it reaches callJs; onMessage
        // applies the same pair of strings in the opposite direction.
        bridge.callJs(this.callbackId, object.toString().replace(LiveImageResMessage.decodeString(""), LoginIntegratedResponse.decodeString("")));
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onMessage(String strParam) {
        try {
            JSONObject jsonObject = new JSONObject(strParam);
            // A parse failure, or a missing key (JSONObject.get throws), is logged and skips the
            // preference write, but the raw message is still forwarded below.
            PrefsHelper.putString(bridge.webView.getContext(), "", "", jsonObject.get(LoginIntegratedResponse.decodeString("")).toString());
        } catch (JSONException e){
            AppLogger.logInfo(new StringBuilder().insert(0, LiveImageResMessage.decodeString("")).append(e.getMessage()).toString());
        }
        bridge.callJs(this.callbackId, strParam.replace(LoginIntegratedResponse.decodeString(""), LiveImageResMessage.decodeString("")));
    }

    public ScriptBridgeCallback(SignHost bridge, String callbackId) {
        this.bridge = bridge;
        this.callbackId = callbackId;
    }
}
