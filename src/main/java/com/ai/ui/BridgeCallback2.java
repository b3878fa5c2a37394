/*
 * Relays a bridge flow's results back to web code through host.callJs, always under the callbackId
 * fixed at construction. A submission of two strings is wrapped as nested JSON, plain messages
 * pass through unchanged, and close does nothing.
 */
package com.ai.ui;

import com.ai.obf.SignHost;

import kr.co.bratavex.omb.api.retrofit.PersonMsgDataList;
import kr.co.bratavex.omb.data.main.home.ext.MinusList;

import org.json.JSONException;
import org.json.JSONObject;

public class BridgeCallback2 implements BridgeCallback {

    public final SignHost host;
    public final String callbackId;

    public BridgeCallback2(SignHost signHostResumer, String callbackId) {
        this.host = signHostResumer;
        this.callbackId = callbackId;
    }

    @Override
    public void onSubmit(String per, String hmac) {
        // The inner object is serialized to a string and stored as one value of the outer object,
        // so the receiver gets JSON text inside JSON. If a put fails, the error is only logged and
        // the outer object is still sent as it stands.
        JSONObject dataObject = new JSONObject();
        JSONObject messageObject = new JSONObject();

        try {
            messageObject.put(MinusList.unmaskString(""), per);
            messageObject.put(PersonMsgDataList.xorDecode(""), hmac);
            dataObject.put(MinusList.unmaskString(""), messageObject.toString());
        } catch (JSONException e) {
            AppLogger.logDebug(PersonMsgDataList.xorDecode(""), e.getMessage());
        }

        AppLogger.logInfo(new StringBuilder().insert(0, MinusList.unmaskString("")).append(dataObject.toString()).toString());

        host.callJs(this.callbackId, dataObject.toString());
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onMessage(String message) {
        host.callJs(this.callbackId, message);
    }
}
