package kr.co.bratavex.omb.data.welboard;

import android.view.View;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ExpAmtInfo {

    @SerializedName("showYn")
    private String showYn = "";

    @SerializedName("title")
    private String title = "";                  // 소멸예정 번헌금 현황

    @SerializedName("xtncXptnPtTitleHtml")
    private String xtncXptnPtTitleHtml = "";    // 연장소멸예정 포인트 //팝업타이틀

    @SerializedName("xtncXptnPtYn")
    private String xtncXptnPtYn = "";           // 연장소멸예정 포인트 여부

    @SerializedName("expAmtSum")
    private String expAmtSum = "";              // 번한금총합계

    @SerializedName("expCnt")
    private String expCnt = "";             // 번한금건수

    @SerializedName("list")
    private ArrayList<ItemList> list = new ArrayList<ItemList>();

    public class ItemList {
        @SerializedName("loanOrgImageUrl")
        private String loanOrgImageUrl = "";

        public String getLoanOrgImageUrl() {
            return loanOrgImageUrl;
        }
    }

   public String getTitle() {
      return title;
   }

    /**
     * Sum and count stay strings, so formatting or parsing is left to the caller.
     */
    public String getExpAmtSum() {
      return expAmtSum;
    }

    /**
     * Unlike the other board sections, null or empty also gives GONE, so this section never keeps
     * an empty space. Only "Y" in any case shows it.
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
            return View.GONE;
        }
    }

    public String getXtncXptnPtTitleHtml() {
      return xtncXptnPtTitleHtml;
    }

    public String getExpCnt() {
        return expCnt;
    }

    public ArrayList<ItemList> getList() {
        return list;
    }

    /**
     * Null, empty and anything but "Y" in any case give GONE.
     */
    public int getXtncXptnPtYn() {
        if(xtncXptnPtYn != null && xtncXptnPtYn.compareToIgnoreCase("Y") == 0)
            return View.VISIBLE;
        else
            return View.GONE;
    }

    // XORs characters from the end with two alternating keys
    public static String xorDecode(Object o) {
        String s = (String) o;
        int length = s.length();
        char[] chars = new char[length];
        // The last char uses 0x6b and the one before 0x35, alternating to the start. For odd
        // lengths, index 0 gets 0x6b.
        int i = length - 1;
        while (i >= 0) {
            char c = s.charAt(i);
            int prev = i - 1;
            chars[i] = (char) (c ^ 0x6b);
            if (prev < 0) {
                break;
            }
            i = prev - 1;
            chars[prev] = (char) (s.charAt(prev) ^ 0x35);
        }
        return new String(chars);
    }

    /** The same decoder as xorDecode, under the name its callers use. */
    public static String decode(Object value) {
        return xorDecode(value);
    }

    /** The same decoder as xorDecode, under the name its callers use. */
    public static String decodeString(Object value) {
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
