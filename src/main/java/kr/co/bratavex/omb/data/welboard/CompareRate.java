/*
 * Holds the rate-comparison section of a board reply, read from JSON by Gson: a show flag, title,
 * status, menu id and a list of HTML line pairs. getShowYn turns the flag into an Android
 * visibility constant. xorDecode is a static string decoder that never reads the instance fields.
 */
package kr.co.bratavex.omb.data.welboard;

import android.view.View;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CompareRate {
    @SerializedName("showYn")
    private String showYn = "";

    @SerializedName("title")
    private String title = "";                      //금리비교

    @SerializedName("compareStatus")
    private String compareStatus = "";

    @SerializedName("liabilitiesReportMenuId")
    private String liabilitiesReportMenuId = "";

    @SerializedName("list")
    private ArrayList<ItemList> list = new ArrayList<ItemList>();

    public class ItemList {
        @SerializedName("infoHtml")
        private String infoHtml = "";                 //평균기준금리 x.xx

        @SerializedName("underLineHtml")
        private String underLineHtml = "";

        public String getInfoHtml() {
            return infoHtml;
        }

        public String getUnderLineHtml() {
            return underLineHtml;
        }
    }

    public String getLiabilitiesReportMenuId() {
        return liabilitiesReportMenuId;
    }

    public String getCompareStatus() {
        return compareStatus;
    }

    public int getShowYn() {
        if(showYn != null && showYn.length() > 0)
        {
            // Only Y, in any case, gives VISIBLE; any other non-empty value gives GONE, while null
            // or empty gives INVISIBLE, so the view keeps its space.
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

    public String getTitle() {
      return title;
    }

    public ArrayList<ItemList> getList() {
        return list;
    }

    // XORs characters from the end with two alternating keys
    public static String xorDecode(Object o) {
        String s = (String) o;
        int length = s.length();
        char[] chars = new char[length];
        // Walks down from the last index two characters at a time, giving the first key to
        // position i and the second to i-1. For a three-character string, indices 2 and 0 use the
        // first key and index 1 uses the second. An empty string yields an empty string; a null or
        // non-String argument throws.
        int i = length - 1;
        while (i >= 0) {
            char c = s.charAt(i);
            int prev = i - 1;
            chars[i] = (char) (c ^ 0x22);
            if (prev < 0) {
                break;
            }
            i = prev - 1;
            chars[prev] = (char) (s.charAt(prev) ^ 0x3f);
        }
        return new String(chars);
    }

    /** The same decoder as xorDecode, under the name its callers use. */
    public static String xorDecodeString(Object value) {
        return xorDecode(value);
    }
}
