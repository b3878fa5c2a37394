/*
 * Base for this package's JSON messages: it stores the msgType tag, writes it into a Bundle or
 * JSONObject and reads it back, and the shown subclasses build their own getJSONObject and
 * setJSONObject on these versions.
 */
package app.fdid.message;

import android.os.Bundle;

import kr.or.alvivik.fdid.api.KFTCFDidException;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class FdidMessage implements JsonMessage {
    public String msgType;

    public FdidMessage(String msgType) {
        this.msgType = msgType;
    }

    @Override
    public String getMsgType() {
        return msgType;
    }

    @Override
    public Bundle toBundle() throws JSONException {
        Bundle bundle = new Bundle();
        bundle.putString("msgType", msgType);
        return bundle;

    }

    @Override
    public JSONObject getJSONObject() throws JSONException {
        JSONObject jobj = new JSONObject();
        jobj.put("msgType", msgType);
        return jobj;
    }

    @Override
    public void setJSONObject(JSONObject jObj) throws JSONException, KFTCFDidException {

        // getString throws JSONException when msgType is missing.
        this.msgType = jObj.getString("msgType");

    }

}
