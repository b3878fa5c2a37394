/*
 * Response to a VC recovery request that carries the recovered VC information as one string,
 * besides the base type and code. The info travels under the JSON key rvcVCInfo. It is read into
 * vcInfo only when present and not null, and written back under the same key, where a null value
 * drops the key.
 */
package app.fdid.message;

import kr.or.alvivik.fdid.api.KFTCFDidException;

import org.json.JSONException;
import org.json.JSONObject;

public class VcRecoveryResponse extends BaseResponse {

    private String vcInfo;

    public VcRecoveryResponse() {
        super("rspFDIDVCRecovery");
    }

    public VcRecoveryResponse(String msgType, String rspCode, String vcInfo) {
        super("rspFDIDVCRecovery", rspCode);

        this.vcInfo = vcInfo;
    }

    public String getVcInfo() {
        return vcInfo;
    }

    public void setVcInfo(String vcInfo) {
        this.vcInfo = vcInfo;
    }

    @Override
    public void setJSONObject(JSONObject json) throws JSONException, KFTCFDidException {
        super.setJSONObject(json);

        // A missing or null rvcVCInfo is not an error. vcInfo then stays null on a fresh instance,
        // and getVcInfo returns null.
        if(json.has("rvcVCInfo") && !json.isNull("rvcVCInfo")) {
            this.vcInfo = json.getString("rvcVCInfo"); //VC정보
        }

    }

    @Override
    public JSONObject getJSONObject() throws JSONException {
        JSONObject json = super.getJSONObject();

        json.put("rvcVCInfo", vcInfo); //VC정보

        return json;
    }

    @Override
    public String getJSONString() throws JSONException {
        return getJSONObject().toString();
    }

}
