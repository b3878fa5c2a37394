/*
 * Holds a status section of a board reply as strings: a show flag, a status value, a day value, a
 * linked menu id, and error and display messages. Every field has a setter as well as a getter, so
 * code can fill or change the object after Gson parsing or build one by hand.
 */
package kr.co.bratavex.omb.data.welboard;

import android.view.View;

import com.google.gson.annotations.SerializedName;

public class ExpirationAssetsInfo {
    @SerializedName("showYn")
    private String showYn = "";
    @SerializedName("rpsvTknStat")
    private String rpsvTknStat = "";
    @SerializedName("rpsvTknDay")
    private String rpsvTknDay = "";
    @SerializedName("lnkMenuId")
    private String lnkMenuId = "";
    @SerializedName("errMsg")
    private String errMsg = "";
    @SerializedName("showMsg")
    private String showMsg = "";

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getRpsvTknDay() {
        return rpsvTknDay;
    }

    public void setShowMsg(String showMsg) {
        this.showMsg = showMsg;
    }

    public String getRpsvTknStat() {
        return rpsvTknStat;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setLnkMenuId(String lnkMenuId) {
        this.lnkMenuId = lnkMenuId;
    }

    public void setShowYn(String showYn) {
        this.showYn = showYn;
    }

    /**
     * Y in any case gives VISIBLE and other text gives GONE; null or empty, including the initial
     * value before setShowYn is called, gives INVISIBLE.
     */
    public int getShowYn() {
        if(showYn != null && showYn.length() > 0)
        {
            if(showYn.compareToIgnoreCase("Y") == 0)
                return View.VISIBLE;
            else
                return View.GONE;
        }
        else
        {
            return View.INVISIBLE;
        }
    }

    public String getLnkMenuId() {
        return lnkMenuId;
    }

    public void setRpsvTknDay(String rpsvTknDay) {
        this.rpsvTknDay = rpsvTknDay;
    }

    public String getShowMsg() {
        return showMsg;
    }

    public void setRpsvTknStat(String rpsvTknStat) {
        this.rpsvTknStat = rpsvTknStat;
    }
}
