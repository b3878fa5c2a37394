package app.fdid.message;

import android.os.Bundle;

import java.io.Serializable;

import kr.or.alvivik.fdid.api.KFTCFDidException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  JSON으로 서로 통신하는 메시지(JsonMessage)는 어떤 메시지든 아래의 항목들을 포함한다.
 *  1. 메시지에 대한 문자열을 반환할 수 있어야 한다.
 *  2. JSONObject 객체로 반환할 수 있어야 한다.
 *  3. JSONObject 객체의 값들로 자신의 필드값들을 채울수 있어야 한다.
 */
public interface JsonMessage extends Serializable {

    /**
     * This is the value sent under the "msgType" key.
     */
    public String getMsgType();

    /**
     * Implementations here report a missing required key with either JSONException or
     * KFTCFDidException, depending on the class.
     */
    public void setJSONObject(JSONObject json) throws JSONException, KFTCFDidException;

    public JSONObject getJSONObject() throws JSONException;

    public String getJSONString() throws JSONException;

    /**
     * Since the interface extends Serializable, every field of an implementer must be serializable
     * too.
     */
    public Bundle toBundle() throws JSONException;

}
