/*
 * Base class for response messages. It holds a message type and a response code, fills both from a
 * received JSONObject, and writes them back out as JSON or as an Android Bundle under the same key
 * names. The response classes in this package call this parse and build first and then add their
 * own fields, so these two keys are handled in one place.
 */
package app.fdid.message;

import android.os.Bundle;

import kr.or.alvivik.fdid.api.KFTCFDidException;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseResponse implements JsonMessage {

    public String msgType;
    public String rspCode;  //응답코드

    public BaseResponse(String msgType) {
        this.msgType = msgType;
    }

    public BaseResponse(String msgType, String rspCode) {
        this.msgType = msgType;
        this.rspCode = rspCode;
    }

    @Override
    public String getMsgType() {
        return msgType;
    }

    public String getRspCode() {
        return rspCode;
    }

    public void setRspCode(String rspCode) {
        this.rspCode = rspCode;
    }

    @Override
    public void setJSONObject(JSONObject json) throws JSONException, KFTCFDidException {

        this.msgType = json.getString("msgType");
        // A missing rspCode, or a JSON null there, is rejected with JSONException instead of being
        // left null, so a successful parse always yields a code. msgType is also required, because
        // getString throws when the key is absent.
        if(json.has("rspCode") && !json.isNull("rspCode")) {
            this.rspCode = json.getString("rspCode"); //응답코드
        }
        else {
            throw new JSONException("rspCode is null");
        }

    }

    @Override
    public JSONObject getJSONObject() throws JSONException {

        // JSONObject.put with a null value removes the key, so a response whose rspCode was never
        // set is serialized without an rspCode entry.
        JSONObject json = new JSONObject();
        json.put("msgType", msgType); //메시지타입
        json.put("rspCode", rspCode); //응답코드

        return json;

    }

    @Override
    public Bundle toBundle() throws JSONException {
        Bundle data = new Bundle();
        data.putString("msgType", msgType);
        data.putString("rspCode", rspCode);
        return data;
    }

}
