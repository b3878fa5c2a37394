/*
 * Response message tagged rspSSConnect that adds an optional nonceS to the BaseResponse fields and
 * moves it to and from JSON.
 */
package app.fdid.message;

import kr.or.alvivik.fdid.api.KFTCFDidException;

import org.json.JSONException;
import org.json.JSONObject;

/*
	SS Connect 응답 - nonceS 수신
*/
public class RspSSConnect extends BaseResponse {
    /**
     * Stays null on a new object when the response has no nonceS, since parsing does not require
     * it.
     */
    private String nonceS;

    public RspSSConnect() {
        super("rspSSConnect");
    }

    public RspSSConnect(String msgType, String rspCode, String nonceS) {
        super("rspSSConnect", rspCode);
        this.nonceS = nonceS;
    }

    public void setNonceS(String nonceS) {
        this.nonceS = nonceS;
    }

    public String getNonceS() {
        return nonceS;
    }

    @Override
    public String getJSONString() throws JSONException {
        return getJSONObject().toString();
    }

    @Override
    public JSONObject getJSONObject() throws JSONException {
        JSONObject jobj = super.getJSONObject();
        jobj.put("nonceS", nonceS);
        return jobj;
    }

    @Override
    public void setJSONObject(JSONObject jObj) throws JSONException, KFTCFDidException {
        super.setJSONObject(jObj);

        // An absent or JSON null nonceS leaves the field unchanged instead of throwing, unlike
        // nonceC in ReqSSConnect.
        if (jObj.has("nonceS") && !jObj.isNull("nonceS")) {
            this.nonceS = jObj.getString("nonceS");
        }
    }
}
