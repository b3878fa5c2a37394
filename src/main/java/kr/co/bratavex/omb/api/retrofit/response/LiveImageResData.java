/*
 * Innermost data of a live-image response: Gson fills resultCd and resultMsg from JSON keys of the
 * same names, and the getters return them unchanged.
 */
package kr.co.bratavex.omb.api.retrofit.response;

import com.google.gson.annotations.SerializedName;

public class LiveImageResData {

    @SerializedName("resultCd")
    String resultCd;

    @SerializedName("resultMsg")
    String resultMsg;

    public void setResultCd(String resultCd) {
        this.resultCd = resultCd;
    }

    public String getResultCd() {
        return this.resultCd;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public String getResultMsg() {
        return this.resultMsg;
    }
}
