/*
 * Response message tagged rspDTISVCInfo, built on BaseResponse, with three optional string fields.
 * getJSONObject adds them to what BaseResponse writes, and setJSONObject reads each one only when
 * it is present and not null.
 */
package app.fdid.message;

import kr.or.alvivik.fdid.api.KFTCFDidException;

import org.json.JSONException;
import org.json.JSONObject;

/*

{
	"msgType": "string", 	// M -- rspDTISVCInfo
	"rspCode": "string",	// M
	"userDidKeyId": "string"	// Optional -- 사용자 DID Keyid(kid)
	"suppInfoDoc": "string"	// Optional
	"vcProfileInfo": "string"	// Optional
}
*/
public class RspDTISVCInfo extends BaseResponse {
    private String userDidKeyId;
    private String suppInfoDoc;
    private String vcProfileInfo;

    public RspDTISVCInfo() {
        super("rspDTISVCInfo");
    }

    /**
     * The type tag is fixed to rspDTISVCInfo; rspCode goes to BaseResponse.
     */
    public RspDTISVCInfo(String msgType, String rspCode, String userDidKeyId, String suppInfoDoc, String vcProfileInfo) {
        super("rspDTISVCInfo", rspCode);
        this.userDidKeyId = userDidKeyId;
        this.suppInfoDoc = suppInfoDoc;
        this.vcProfileInfo = vcProfileInfo;
    }

    public void setUserDidKeyId(String userDidKeyId) {
        this.userDidKeyId = userDidKeyId;
    }

    public String getUserDidKeyId() {
        return userDidKeyId;
    }

    public void setSuppInfoDoc(String suppInfoDoc) {
        this.suppInfoDoc = suppInfoDoc;
    }

    public String getSuppInfoDoc() {
        return suppInfoDoc;
    }

    public void setVcProfileInfo(String vcProfileInfo) {
        this.vcProfileInfo = vcProfileInfo;
    }

    public String getVcProfileInfo() {
        return vcProfileInfo;
    }

    @Override
    public String getJSONString() throws JSONException {
        return getJSONObject().toString();
    }


    @Override
    public JSONObject getJSONObject() throws JSONException {
        // Null fields are left out of the JSON, since put with a null value removes the key, which
        // matches their optional reading.
        JSONObject jobj = super.getJSONObject();
        jobj.put("userDidKeyId", userDidKeyId);
        jobj.put("suppInfoDoc", suppInfoDoc);
        jobj.put("vcProfileInfo", vcProfileInfo);

        return jobj;
    }

    @Override
    public void setJSONObject(JSONObject jObj) throws JSONException, KFTCFDidException {
        // BaseResponse reads its own fields first; any exception from it stops parsing before the
        // optional fields.
        super.setJSONObject(jObj);

        // Absent or null keys do not clear a field: it keeps its previous value, so reusing an
        // object after a fuller response can leave old values in place.
        if (jObj.has("userDidKeyId") && !jObj.isNull("userDidKeyId")) {
            this.userDidKeyId = jObj.getString("userDidKeyId");
        }
        if (jObj.has("suppInfoDoc") && !jObj.isNull("suppInfoDoc")) {
            this.suppInfoDoc = jObj.getString("suppInfoDoc");
        }
        if (jObj.has("vcProfileInfo") && !jObj.isNull("vcProfileInfo")) {
            this.vcProfileInfo = jObj.getString("vcProfileInfo");
        }
    }
}
