/*
 * Models one message of a JSON bridge protocol with five optional string fields, and converts
 * between that form and JSON text. parse reads a single object, parseList reads an array of
 * objects, and toJson writes the fields back out. All three log a JSONException instead of
 * throwing it, so callers get a partial result rather than an error.
 */
package com.ai.ui;

import java.util.ArrayList;
import java.util.List;

import kr.co.bratavex.omb.view.mtranskey.KeypadData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BridgeMessage {

    private String handlerName;
    private String callbackId;
    private String responseData;
    private String responseId;
    private String data;

    private static final String HANDLER_NAME_KEY = "handlerName";
    private static final String CALLBACK_ID_KEY = "callbackId";
    private static final String RESPONSE_DATA_KEY = "responseData";
    private static final String RESPONSE_ID_KEY = "responseId";
    private static final String DATA_KEY = "data";

    /**
     * Each key is read only if present, so a missing key leaves that field null. For example,
     * {"handlerName":"h","callbackId":"7"} yields handlerName h, callbackId 7 and three nulls. On
     * malformed input, the fields set before the failure are kept, and the object is still
     * returned, never null.
     */
    public static BridgeMessage parse(String jsonMessage) {
        BridgeMessage msg = new BridgeMessage();

        try {
            JSONObject jsonObject = new JSONObject(jsonMessage);

            msg.setHandlerName(jsonObject.has(HANDLER_NAME_KEY) ? jsonObject.getString(HANDLER_NAME_KEY) : null);
            msg.setCallbackId(jsonObject.has(CALLBACK_ID_KEY) ? jsonObject.getString(CALLBACK_ID_KEY) : null);
            msg.setResponseData(jsonObject.has(RESPONSE_DATA_KEY) ? jsonObject.getString(RESPONSE_DATA_KEY) : null);
            msg.setResponseId(jsonObject.has(RESPONSE_ID_KEY) ? jsonObject.getString(RESPONSE_ID_KEY) : null);
            msg.setData(jsonObject.has(DATA_KEY) ? jsonObject.getString(DATA_KEY) : null);
        } catch (JSONException e) {
            AppLogger.logWarning(KeypadData.decodeString(""), KeyboardResizer.decodeString(""));
        }

        return msg;
    }

    /**
     * org.json removes a key when put is given a null value, so null fields are left out of the
     * output. The example object from parse becomes JSON with only callbackId and handlerName.
     * Returns null only if building the JSONObject throws.
     */
    public String toJson() {
        String result = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(CALLBACK_ID_KEY, getCallbackId());
            jsonObject.put(DATA_KEY, getData());
            jsonObject.put(HANDLER_NAME_KEY, getHandlerName());
            jsonObject.put(RESPONSE_DATA_KEY, getResponseData());
            jsonObject.put(RESPONSE_ID_KEY, getResponseId());

            result = jsonObject.toString();
        } catch (JSONException e) {
            AppLogger.logWarning(KeypadData.decodeString(""), KeyboardResizer.decodeString(""));
        }
        return result;
    }

    /**
     * A failure partway through, such as an element that is not an object, keeps the messages
     * already added and skips the failing element and all after it. Input that is not an array
     * gives an empty list.
     */
    public static List<BridgeMessage> parseList(String jsonMessages) {
        List<BridgeMessage> messageList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(jsonMessages);
            for (int i = 0; i < jsonArray.length(); i++) {
                BridgeMessage msg = new BridgeMessage();
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                msg.setHandlerName(jsonObject.has(HANDLER_NAME_KEY) ? jsonObject.getString(HANDLER_NAME_KEY) : null);
                msg.setCallbackId(jsonObject.has(CALLBACK_ID_KEY) ? jsonObject.getString(CALLBACK_ID_KEY) : null);
                msg.setResponseData(jsonObject.has(RESPONSE_DATA_KEY) ? jsonObject.getString(RESPONSE_DATA_KEY) : null);
                msg.setResponseId(jsonObject.has(RESPONSE_ID_KEY) ? jsonObject.getString(RESPONSE_ID_KEY) : null);
                msg.setData(jsonObject.has(DATA_KEY) ? jsonObject.getString(DATA_KEY) : null);
                messageList.add(msg);
            }
        } catch (JSONException e) {
            AppLogger.logWarning(KeypadData.decodeString(""), KeyboardResizer.decodeString(""));
        }
        return messageList;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public String getData() {
        return data;
    }

    public String getResponseId() {
        return responseId;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getResponseData() {
        return responseData;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

    public String getHandlerName() {
        return handlerName;
    }
}
