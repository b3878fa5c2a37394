package kr.co.bratavex.omb.data.welboard;

import android.view.View;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model of the asset summary section. Fields start as empty string or an empty list, so a key
 * missing from the JSON leaves "" rather than null.
 */
public class AsetInfo {
    @SerializedName("showYn")
    private String showYn = "";
    @SerializedName("guideHtml")
    private String guideHtml = "";
    @SerializedName("title")
    private String title = "";              // 나의 자산현황
    @SerializedName("asetTotalBal")
    private String asetTotalBal = "";           // 총금액
    @SerializedName("list")
    private ArrayList<ItemList> list = new ArrayList<ItemList>();

    public void setList(ArrayList<ItemList> list) {
        this.list = list;
    }

    public class ItemList {
        @SerializedName("asetNm")
        private String asetNm;         // 예금, 대출, 투자상품
        @SerializedName("asetRto")
        private String asetRto;

        public String getAsetNm() {
            return asetNm;
        }

        /**
         * ItemList is a non-static inner class, so it can only be built from an existing AsetInfo,
         * as in info.new ItemList(name, ratio).
         */
        public ItemList(String asetNm, String asetRto) {
            this.asetNm = asetNm;
            this.asetRto = asetRto;
        }

        public String getAsetRto() {
            return asetRto;
        }
    }

    /**
     * "Y" in any case gives VISIBLE and any other non-empty value gives GONE. Null or empty gives
     * INVISIBLE, which keeps the space.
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

    public String getTitle() {
      return title;
    }

    public String getGuideHtml() {
        return guideHtml;
    }

    public String getAsetTotalBal() { return  asetTotalBal; }

    public ArrayList<ItemList> getList() {
        return list;
    }

    // XORs characters from the end with two alternating keys
    public static String xorDecode(Object o) {
        String s = (String) o;
        int length = s.length();
        char[] chars = new char[length];
        // The key depends on distance from the end: the last char uses 0x10 and the one before
        // uses 9. For "abc", indexes 2 and 0 get 0x10 and index 1 gets 9; 'A' (0x41) at the end
        // becomes 0x51.
        int i = length - 1;
        while (i >= 0) {
            char c = s.charAt(i);
            int prev = i - 1;
            chars[i] = (char) (c ^ 0x10);
            if (prev < 0) {
                break;
            }
            i = prev - 1;
            chars[prev] = (char) (s.charAt(prev) ^ 9);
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
