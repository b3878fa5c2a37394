/*
 * Response to a revoke request that carries only the message type and response code, parsed and
 * built entirely by BaseResponse. The type defaults to reqFDIDrevoke until setJSONObject
 * overwrites it with the received msgType.
 */
package app.fdid.message;

import kr.or.alvivik.fdid.api.KFTCFDidException;

import org.json.JSONException;
import org.json.JSONObject;

public class RevokeResponse extends BaseResponse {

    public RevokeResponse() {
        super("reqFDIDrevoke");
    }

    public RevokeResponse(String msgType, String rspCode) {
        super("reqFDIDrevoke", rspCode);

    }

    @Override
    public void setJSONObject(JSONObject json) throws JSONException, KFTCFDidException {
        super.setJSONObject(json);
    }

    @Override
    public JSONObject getJSONObject() throws JSONException {
        return super.getJSONObject();
    }

    @Override
    public String getJSONString() throws JSONException {
        return getJSONObject().toString();
    }


}
