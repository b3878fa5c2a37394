/*
 * Holds the deposit and savings section of a board reply as Gson-mapped data: a show flag, a title
 * and a list of accounts. Each account carries a lender image URL, product name, account number,
 * maturity text, a today flag and a menu id. getShowYn turns its string flag into a visibility
 * constant, and getTodayYn turns its flag into a boolean. The static xorDecode and its three
 * aliases decode a string passed to them.
 */
package kr.co.bratavex.omb.data.welboard;

import android.view.View;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DpstInfo
{
    @SerializedName("showYn")
    private String showYn = "";

    @SerializedName("title")
    private String title = "";              // 나의 예적금

    @SerializedName("list")
    private ArrayList<ItemList> list = new ArrayList<ItemList>();

    public class ItemList
    {
        @SerializedName("orgImageUrl")
        private String orgImageUrl = "";    // 제휴기관 이미지
        @SerializedName("prodNm")
        private String prodNm = "";
        @SerializedName("dpsinAccNo")
        private String dpsinAccNo = "";             // 예적금 계좌번호
        @SerializedName("dday")
        private String dday = "";                   // 만기알림
        @SerializedName("todayYn")
        private String todayYn = "";
        @SerializedName("menuId")
        private String menuId = "";
        public String getDday() {
            return dday;
        }

        public String getMenuId() {
            return menuId;
        }

        /**
         * Returns false only when the flag is N in any case; null, empty, Y and any other text all
         * give true.
         */
        public boolean getTodayYn() {
            if(todayYn != null && todayYn.length() > 0);
            if(todayYn != null && todayYn.compareToIgnoreCase("N") == 0)
                return false;
            else
                return true;
        }

        public String getDpsinAccNo() { return dpsinAccNo; }

        public String getOrgImageUrl() {
            return orgImageUrl;
        }

        public String getProdNm() {
            return prodNm;
        }
    }

    public int getShowYn() {
        if(showYn != null && showYn.length() > 0)
        {
            // Y in any case gives VISIBLE and other text gives GONE, while null or empty gives
            // INVISIBLE.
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

    public ArrayList<ItemList> getList() {
        return list;
    }

    public String getTitle() {
      return title;
    }

    // XORs characters from the end with two alternating keys
    public static String xorDecode(Object o)
    {
        String s = (String) o;
        int length = s.length();
        char[] chars = new char[length];
        // Walks down from the last index two characters per pass, with the first key at i and the
        // second at i-1. A two-character string therefore gets the second key at 0 and the first
        // at 1.
        int i = length - 1;
        while (i >= 0) {
            char c = s.charAt(i);
            int prev = i - 1;
            chars[i] = (char) (c ^ 0x6e);
            if (prev < 0) {
                break;
            }
            i = prev - 1;
            chars[prev] = (char) (s.charAt(prev) ^ 0x70);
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
