/*
 * Holds the debt section of a board reply read by Gson: a title, guide HTML, total balance, loan
 * count and a list of lender image URLs. getLoanCnt parses the count into an int, and getShowYn
 * maps the flag to a visibility constant. xorDecodeString is a static decoder that does not use
 * the fields.
 */
package kr.co.bratavex.omb.data.welboard;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DebtInfo {
    @SerializedName("showYn")
    private String showYn = "";     // Y: 표시 그외: 비표시 빈값: 자리만 유지

    @SerializedName("guideHtml")
    private String guideHtml = "";

    @SerializedName("title")
    private String title = "";              // 나의 부채현황

    @SerializedName("loanCnt")
    private String loanCnt = "";        // 나의 대출갯수

    @SerializedName("loanTotalBal")
    private String loanTotalBal = "";       //대출총잔액

    @SerializedName("list")
    private ArrayList<ItemList> list = new ArrayList<ItemList>();

    public String getLoanTotalBal() {
        return loanTotalBal;
    }

    /**
     * Returns 0 for null or empty. A value of 3 gives 3, while non-numeric text makes
     * Integer.parseInt throw NumberFormatException.
     */
    public int getLoanCnt() {
        if(TextUtils.isEmpty(loanCnt) == false)
            return Integer.parseInt(loanCnt);
        else
            return 0;
    }

    public ArrayList<ItemList> getList() {
        return list;
    }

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

    public String getGuideHtml() {
        return guideHtml;
    }

    // XORs characters from the end with two alternating keys
    public static String xorDecodeString(Object o) {
        String s = (String) o;
        int length = s.length();
        char[] chars = new char[length];
        // Uses the same two-key walk from the end as the other decoders, with its own key pair. An
        // odd length ends on index 0 with the first key; an even length ends there with the
        // second.
        int i = length - 1;
        while (i >= 0) {
            char c = s.charAt(i);
            int prev = i - 1;
            chars[i] = (char) (c ^ 0x38);
            if (prev < 0) {
                break;
            }
            i = prev - 1;
            chars[prev] = (char) (s.charAt(prev) ^ 0x7a);
        }
        return new String(chars);
    }
}
