/*
 * Response message tagged rspFDidIssue that adds an optional wtMngToken to the fields BaseResponse
 * handles, writing it to JSON and reading it back.
 */
package app.fdid.message;

import kr.or.alvivik.fdid.api.KFTCFDidException;

import org.json.JSONException;
import org.json.JSONObject;

/*
RSP FDID Issue - FDID 발급 결과 Response 수신
*/
public class RspFDidIssue extends BaseResponse {
    private String wtMngToken;// FDID 관리 토큰

    public RspFDidIssue() {
        super("rspFDidIssue");
    }

    public RspFDidIssue(String msgType, String rspCode, String wtMngToken) {
        super("rspFDidIssue", rspCode);
        this.wtMngToken = wtMngToken;
    }

    public String getWtMngToken() {
        return wtMngToken;
    }

    public void setWtMngToken(String wtMngToken) {
        this.wtMngToken = wtMngToken;
    }

    @Override
    public String getJSONString() throws JSONException {
        return getJSONObject().toString();
    }


    @Override
    public JSONObject getJSONObject() throws JSONException {
        // A null wtMngToken is omitted from the output.
        JSONObject jobj = super.getJSONObject();
        jobj.put("wtMngToken", wtMngToken);
        return jobj;
    }

    @Override
    public void setJSONObject(JSONObject jObj) throws JSONException, KFTCFDidException {
        super.setJSONObject(jObj);

        // The token is optional: when the key is absent or null, wtMngToken keeps its current
        // value, null on a new object.
        if (jObj.has("wtMngToken") && !jObj.isNull("wtMngToken")) {
            this.wtMngToken = jObj.getString("wtMngToken");
        }
    }
}
