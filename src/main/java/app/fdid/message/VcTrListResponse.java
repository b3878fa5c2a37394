/*
 * Response to a VC transaction list query, holding paging and list data as four strings alongside
 * the base type and code. setJSONObject runs the base parse, which requires rspCode, and then
 * copies each of nextPage, vcTranList, totalCnt and vcTypeList only if the key is present and not
 * null. getJSONObject writes all four back and leaves out any that are null.
 */
package app.fdid.message;

import kr.or.alvivik.fdid.api.KFTCFDidException;

import org.json.JSONException;
import org.json.JSONObject;

public class VcTrListResponse extends BaseResponse {

    private String nextPage;
    private String vcTranList;
    private String totalCnt;
    private String vcTypeList;

    public VcTrListResponse() {
        super("rspFDIDVCTrList");
    }

    public VcTrListResponse(String msgType, String rspCode, String nextPage, String vcTranList, String totalCnt, String vcTypeList) {
        super("rspFDIDVCTrList", rspCode);

        this.nextPage = nextPage;
        this.vcTranList = vcTranList;
        this.totalCnt = totalCnt;
        this.vcTypeList = vcTypeList;
    }

    public String getNextPage() {
        return nextPage;
    }

    public String getVcTranList() {
        return vcTranList;
    }

    public String getTotalCnt() {
        return totalCnt;
    }

    public String getVcTypeList() {
        return vcTypeList;
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }

    public void setVcTranList(String vcTranList) {
        this.vcTranList = vcTranList;
    }

    public void setTotalCnt(String totalCnt) {
        this.totalCnt = totalCnt;
    }

    public void setVcTypeList(String vcTypeList) {
        this.vcTypeList = vcTypeList;
    }

    @Override
    public void setJSONObject(JSONObject json) throws JSONException, KFTCFDidException {
        super.setJSONObject(json);

        // Each list field is optional. A missing or null key keeps the earlier value, which is
        // null on a new instance, so callers have to check for null before use.
        if(json.has("nextPage") && !json.isNull("nextPage")) {
            this.nextPage = json.getString("nextPage"); //String
        }

        if(json.has("vcTranList") && !json.isNull("vcTranList")) {
            this.vcTranList = json.getString("vcTranList");
        }

        // Android's getString coerces non-string values, so a numeric totalCnt of 15 is stored as
        // "15", and an array in vcTranList or vcTypeList would be kept as its JSON text.
        if(json.has("totalCnt") && !json.isNull("totalCnt")) {
            this.totalCnt = json.getString("totalCnt"); //String
        }

        if(json.has("vcTypeList") && !json.isNull("vcTypeList")) {
            this.vcTypeList = json.getString("vcTypeList");
        }

    }

    @Override
    public JSONObject getJSONObject() throws JSONException {

        JSONObject json = super.getJSONObject();

        // Because put removes the key for null, a response with no next page set is written
        // without a nextPage entry, not with a JSON null.
        json.put("nextPage", nextPage);
        json.put("vcTranList", vcTranList);
        json.put("totalCnt", totalCnt);
        json.put("vcTypeList", vcTypeList);

        return json;
    }

    @Override
    public String getJSONString() throws JSONException {
        return getJSONObject().toString();
    }


}
