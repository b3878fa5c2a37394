/*
 * Turns a JSON string into a typed message object chosen by its msgType field. parse builds a
 * JSONObject, and bindJsonObject looks msgType up in a static table of request and response
 * classes. It creates that class through its no-argument constructor and calls the class's own
 * setJSONObject. The result is kept both on the instance and in a static field, so
 * getCurrentMessage returns whatever the most recent parse in the process produced, and callers
 * must read it right after parsing.
 */
package kr.or.alvivik.fdid.api;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.fdid.message.ReqSSConnect;
import app.fdid.message.ReqFDIDIssue;
import app.fdid.message.ReqFDIDRevoke;
import app.fdid.message.DidSuppRequest;
import app.fdid.message.FDidSuppInfoRequest;
import app.fdid.message.VcRecoveryRequest;
import app.fdid.message.VcTrListRequest;
import app.fdid.message.SvcInfoRequest;
import app.fdid.message.VcIssueRequest;
import app.fdid.message.RspSSConnect;
import app.fdid.message.RspFDidIssue;
import app.fdid.message.RevokeResponse;
import app.fdid.message.FDidSuppInfoResponse;
import app.fdid.message.SupportResponse;
import app.fdid.message.VcRecoveryResponse;
import app.fdid.message.VcTrListResponse;
import app.fdid.message.RspDTISVCInfo;
import app.fdid.message.DtIssueVcResponse;
import app.fdid.message.JsonMessage;

public class MsgBaseMessage implements Serializable {
    /**
     * Shared across all instances and threads; each successful bind replaces it.
     */
    private static JsonMessage currentMessage;
    /**
     * Transient, so a deserialized copy has no bound message and its getters fail.
     */
    private transient JsonMessage boundMessage;
    /**
     * Keys must match msgType exactly, case included: "reqFDIDrevoke" is found, but
     * "reqFDIDRevoke" is not.
     */
    private static Map<String, Class<? extends JsonMessage>> messageClasses;

    static {
        messageClasses = new HashMap<String, Class<? extends JsonMessage>>();
        messageClasses.put("reqSSConnect", ReqSSConnect.class);
        messageClasses.put("reqFDIDIssue", ReqFDIDIssue.class);
        messageClasses.put("reqFDIDrevoke", ReqFDIDRevoke.class);
        messageClasses.put("reqFDIDSuppInfo", FDidSuppInfoRequest.class);
        messageClasses.put("reqFDIDsupp", DidSuppRequest.class);
        messageClasses.put("reqFDIDVCRecovery", VcRecoveryRequest.class);
        messageClasses.put("reqFDIDVCTrList", VcTrListRequest.class);
        messageClasses.put("reqDTISVCInfo", SvcInfoRequest.class);
        messageClasses.put("reqDTIssuVC", VcIssueRequest.class);

        messageClasses.put("rspSSConnect", RspSSConnect.class);
        messageClasses.put("rspFDIDIssue", RspFDidIssue.class);
        messageClasses.put("rspFDIDrevoke", RevokeResponse.class);
        messageClasses.put("rspFDIDSuppInfo", FDidSuppInfoResponse.class);
        messageClasses.put("rspFDIDsupp", SupportResponse.class);
        messageClasses.put("rspFDIDVCRecovery", VcRecoveryResponse.class);
        messageClasses.put("rspFDIDVCTrList", VcTrListResponse.class);
        messageClasses.put("rspDTISVCInfo", RspDTISVCInfo.class);
        messageClasses.put("rspDTIssuVC", DtIssueVcResponse.class);
    }

    /**
     * Scans the table for the key equal to msgType and stops at the first match. A missing msgType
     * throws JSONException from getString, and an unknown type throws "not defined JSON message".
     * In both cases the static current message keeps its old value.
     */
    private void bindJsonObject(JSONObject message) throws JSONException {
        JsonMessage jsonMessage = null;
        String key;
        Iterator<String> keys = messageClasses.keySet().iterator();

        while (keys.hasNext()) {
            key = keys.next();

            if (!key.equals(message.getString("msgType")))
                continue;

            Class<? extends JsonMessage> iClazz = messageClasses.get(key);

            try {
                jsonMessage = (JsonMessage) iClazz.newInstance();
                // getDeclaredMethod finds a setJSONObject declared in that class only, not one
                // inherited from a parent class; if it is absent, the resulting
                // NoSuchMethodException leaves as a JSONException below.
                Method method = iClazz.getDeclaredMethod("setJSONObject", JSONObject.class);
                method.invoke(jsonMessage, message);
            } catch (Exception e) {
                if (e instanceof InvocationTargetException) {
                    if (e.getCause() == null)
                        throw new JSONException(e.toString());
                    if (e.getCause() instanceof JSONException)
                        throw (JSONException) e.getCause();
                    throw new JSONException(e.getLocalizedMessage());
                }
                if (e instanceof JSONException)
                    throw (JSONException)e;
                throw new JSONException(e.toString());
            }

            break;
        }

        if (jsonMessage == null)
            throw new JSONException("not defined JSON message");

        boundMessage = jsonMessage;
        currentMessage = jsonMessage;
    }

    /**
     * Reads the message parsed into this instance. It fails if this instance was never parsed.
     */
    public String getMessageType() {
        return boundMessage.getMsgType();
    }

    public static JsonMessage getCurrentMessage() {
        return currentMessage;
    }

    public static MsgBaseMessage parse(String msg) throws JSONException {
        MsgBaseMessage message = new MsgBaseMessage();

        JSONObject jsonMessage = new JSONObject(msg);
        message.bindJsonObject(jsonMessage);

        return message;
    }

    /**
     * Serializes the bound message back through its own getJSONString.
     */
    public String toJsonString() throws JSONException {
        return boundMessage.getJSONString();
    }
}
