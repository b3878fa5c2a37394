/*
 * Response carrying a storage management token besides the base type and code. setJSONObject runs
 * the base parse first, which rejects a missing rspCode. It then copies wtMngToken only when the
 * key is present and not null, and otherwise keeps the previous value.
 */
package app.fdid.message;

import kr.or.alvivik.fdid.api.KFTCFDidException;

import org.json.JSONException;
import org.json.JSONObject;

public class SupportResponse extends BaseResponse {

    private String wtMngToken; //저장관리Token

    public SupportResponse() {
        super("rspFDIDsupp");
    }

    public SupportResponse(String msgType, String rspCode, String wtMngToken) {
        super("rspFDIDsupp", rspCode);

        this.wtMngToken = wtMngToken;
    }

    public String getWtMngToken() {
        return wtMngToken;
    }

    public void setWtMngToken(String wtMngToken) {
        this.wtMngToken = wtMngToken;
    }

    @Override
    public void setJSONObject(JSONObject json) throws JSONException, KFTCFDidException {

        super.setJSONObject(json);

        if(json.has("wtMngToken") && !json.isNull("wtMngToken")) {
            this.wtMngToken = json.getString("wtMngToken"); //저장관리토큰
        }

    }

    @Override
    public JSONObject getJSONObject() throws JSONException {

        JSONObject json = super.getJSONObject();

        // A null token is dropped from the output, because JSONObject.put removes the key when the
        // value is null.
        json.put("wtMngToken", wtMngToken); //저장관리토큰

        return json;
    }

    @Override
    public String getJSONString() throws JSONException {
        return getJSONObject().toString();
    }


}
