/*
 * Holds the DSR section of a board reply as Gson-mapped strings: a title, two HTML fragments and a
 * menu id. It also holds a show flag that getShowYn maps to VISIBLE for Y in any case, GONE for
 * other text, and INVISIBLE when null or empty.
 */
package kr.co.bratavex.omb.data.welboard;

import android.view.View;

import com.google.gson.annotations.SerializedName;

public class DSRInfo {
    @SerializedName("showYn")
    private String showYn = "";

    @SerializedName("dsrTitle")
    private String dsrTitle = "";                    //DSR

    @SerializedName("infoHtml")
    private String infoHtml = "";

    @SerializedName("underLineHtml")
    private String underLineHtml = "";

    @SerializedName("liabilitiesReportMenuId")
    private String liabilitiesReportMenuId = "";

    public String getLiabilitiesReportMenuId() {
        return liabilitiesReportMenuId;
    }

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

    public String getInfoHtml() {
      return infoHtml;
    }

    public String getDsrTitle() {
        return dsrTitle;
    }

    public String getUnderLineHtml() {
        return underLineHtml;
    }
}
