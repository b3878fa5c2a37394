/*
 * Holds the credit-score section of a board reply as Gson-mapped strings: the score, its change
 * status and amount, four keyword values, tooltip and guide HTML, two menu ids and a list of score
 * items. Getters return the raw strings, and getShowYn turns the show flag into an Android
 * visibility constant. The static xorDecode decodes a string passed to it, and three aliases call
 * it unchanged.
 */
package kr.co.bratavex.omb.data.welboard;

import android.view.View;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CreditScore {
    @SerializedName("showYn")
    private String showYn = "";
    @SerializedName("guideHtml")
    private String guideHtml = "";
    @SerializedName("detailMenuId")
    private String detailMenuId = "";
    @SerializedName("scoreUpMenuId")
    private String scoreUpMenuId = "";
    @SerializedName("title")
    private String title = "";
    @SerializedName("tooltipTitleHtml")
    private String tooltipTitleHtml = "";
    @SerializedName("crdtScore")
    private String crdtScore = "";
    @SerializedName("crdtChangeStts")
    private String crdtChangeStts = "";
    @SerializedName("crdtChangeScore")
    private String crdtChangeScore = "";
    @SerializedName("keywordPeriod")
    private String keywordPeriod = "";
    @SerializedName("keywordType")
    private String keywordType = "";
    @SerializedName("keywordRepay")
    private String keywordRepay = "";
    @SerializedName("keywordDebt")
    private String keywordDebt = "";
    /**
     * Starts as an empty list, so getList has a list to return when the reply leaves out the key.
     */
    @SerializedName("list")
    private ArrayList<ItemList> list = new ArrayList<ItemList>();

    /**
     * Each item carries a single score string.
     */
    public class ItemList
    {
        @SerializedName("score")
        private String score = "";      // 신용평점 팝업 리스트

        public String getScore() {
            return score;
        }
    }

    public String getKeywordRepay() {
        return keywordRepay;
    }

    public ArrayList<ItemList> getList() {
        return list;
    }

    public String getCrdtScore() {
        return crdtScore;
    }

    public String getDetailMenuId() {
        return detailMenuId;
    }

    public String getTitle() {
      return title;
    }

    public String getKeywordDebt() {
        return keywordDebt;
    }

    public String getGuideHtml() {
        return guideHtml;
    }

    public String getKeywordType() {
        return keywordType;
    }

    public String getTooltipTitleHtml() {
        return tooltipTitleHtml;
    }

    public String getCrdtChangeStts() {
        return crdtChangeStts;
    }

    public String getCrdtChangeScore() {
        return crdtChangeScore;
    }

    public int getShowYn() {
        if(showYn != null && showYn.length() > 0)
        {
            // Y in any case gives VISIBLE, other non-empty text gives GONE, and null or empty
            // gives INVISIBLE.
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

    public String getKeywordPeriod() {
        return keywordPeriod;
    }

    public String getScoreUpMenuId() {
        return scoreUpMenuId;
    }

    // XORs characters from the end with two alternating keys
    public static String xorDecode(Object o) {
        String s = (String) o;
        int length = s.length();
        char[] chars = new char[length];
        // Runs from the end two characters per pass, giving the first key to position i and the
        // second to i-1. A five-character string gets the first key at 4, 2 and 0 and the second
        // at 3 and 1; an empty string returns empty.
        int i = length - 1;
        while (i >= 0) {
            char c = s.charAt(i);
            int prev = i - 1;
            chars[i] = (char) (c ^ 0x38);
            if (prev < 0) {
                break;
            }
            i = prev - 1;
            chars[prev] = (char) (s.charAt(prev) ^ 0x16);
        }
        return new String(chars);
    }

    /** The same decoder as xorDecode, under the name its callers use. */
    public static String decode(Object value) {
        return xorDecode(value);
    }

    /** The same decoder as xorDecode, under the name its callers use. */
    public static String decodeXor(Object value) {
        return xorDecode(value);
    }

    /** The same decoder as xorDecode, under the name its callers use. */
    public static String xorDecodeString(Object value) {
        return xorDecode(value);
    }
}
