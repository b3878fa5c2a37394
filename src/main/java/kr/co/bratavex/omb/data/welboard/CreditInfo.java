/*
 * Holds the credit-status section of a board reply as Gson-mapped strings: counts for loans,
 * cards, short and long overdues and guarantees, a menu id for each of four kinds, and a tooltip
 * title. Counts are returned as the raw strings and are not parsed. getShowYn maps the show flag
 * to an Android visibility value. The static xorDecode and its aliases decode a string passed in,
 * without using any instance.
 */
package kr.co.bratavex.omb.data.welboard;

import android.view.View;

import com.google.gson.annotations.SerializedName;

public class CreditInfo {
    @SerializedName("showYn")
    private String showYn = "";

    @SerializedName("title")
    private String title = "";              // 나의 신용현황

    @SerializedName("crdtLoanCnt")
    private String crdtLoanCnt = "";        // 신용대출

    @SerializedName("crdtCardCnt")
    private String crdtCardCnt = "";        // 신용카드

    @SerializedName("crdtOvduShortCnt")
    private String crdtOvduShortCnt = "";   // 단기연체

    @SerializedName("crdtOvduLongCnt")
    private String crdtOvduLongCnt = "";    // 장기연체

    @SerializedName("crdtGurtCnt")
    private String crdtGurtCnt = "";        // 보증

    @SerializedName("crdtLoanMenuId")
    private String crdtLoanMenuId = "";     //신용대출

    @SerializedName("crdtCardMenuId")
    private String crdtCardMenuId = "";     //신용카드

    @SerializedName("crdtGurtMenuId")
    private String crdtGurtMenuId = "";     //보증

    /**
     * One menu id covers overdues, while the overdue counts are split into short and long.
     */
    @SerializedName("crdtOvduMenuId")
    private String crdtOvduMenuId = "";     //연체

    @SerializedName("ovduTooltipTitle")
    private String ovduTooltipTitle = "";

    public String getCrdtOvduMenuId() {
        return crdtOvduMenuId;
    }

    public String getCrdtLoanMenuId() {
        return crdtLoanMenuId;
    }

    public int getShowYn() {
        if(showYn != null && showYn.length() > 0)
        {
            // Y in any case gives VISIBLE and any other non-empty text gives GONE; null or empty
            // falls to INVISIBLE, which keeps the view's space.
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

    public String getCrdtOvduLongCnt() {
        return crdtOvduLongCnt;
    }

    public String getTitle() {
      return title;
    }

    public String getCrdtCardCnt() {
        return crdtCardCnt;
    }

    public String getOvduTooltipTitle() {
        return  ovduTooltipTitle;
    }

    public String getCrdtGurtMenuId() {
        return crdtGurtMenuId;
    }

    public String getCrdtOvduShortCnt() {
        return crdtOvduShortCnt;
    }

    public String getCrdtGurtCnt() {
        return crdtGurtCnt;
    }

    public String getCrdtCardMenuId() {
        return crdtCardMenuId;
    }

    public String getCrdtLoanCnt() {
        return crdtLoanCnt;
    }

    // XORs characters from the end with two alternating keys
    public static String xorDecode(Object o) {
        String s = (String) o;
        int length = s.length();
        char[] chars = new char[length];
        // Starts at the last character and handles two per pass. For a four-character string,
        // indices 3 and 1 get the first key and indices 2 and 0 get the second. The break ends the
        // loop when index 0 has just been handled with the first key, which happens for odd
        // lengths.
        int i = length - 1;
        while (i >= 0) {
            char c = s.charAt(i);
            int prev = i - 1;
            chars[i] = (char) (c ^ 0x27);
            if (prev < 0) {
                break;
            }
            i = prev - 1;
            chars[prev] = (char) (s.charAt(prev) ^ 0x21);
        }
        return new String(chars);
    }

    /** The same decoder as xorDecode, under the name its callers use. */
    public static String decodeString(Object value) {
        return xorDecode(value);
    }

    /** The same decoder as xorDecode, under the name its callers use. */
    public static String xorDecodeString(Object value) {
        return xorDecode(value);
    }
}
