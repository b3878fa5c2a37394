package kr.co.bratavex.omb.data.welboard;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the interest reduction notice. It carries no showYn flag, and all values are
 * returned as received.
 */
public class IntReductionInfo {
    @SerializedName("shortTooltip")
    private String shortTooltip = "";

    @SerializedName("contentsHtml")                 // 서브타이틀
    private String contentsHtml = "";

    @SerializedName("date")                         //변경예정일
    private String date = "";

    @SerializedName("tooltip")
    private String tooltip = "";

    @SerializedName("detailMenuId")
    private String detailMenuId = "";

    public String getDate() {
        return date;
    }

    public String getTooltip() {
        return tooltip;
    }

    public String getDetailMenuId() {
        return detailMenuId;
    }

    public String getShortTooltip() {
        return shortTooltip;
    }

    public String getContentsHtml() {
      return contentsHtml;
    }

    // XORs characters from the end with two alternating keys
    public static String xorDecode(Object o) {
        String s = (String) o;
        int length = s.length();
        char[] chars = new char[length];
        // The last char uses 0x6c and the one before 0x5f, alternating toward index 0. A 3-char
        // string gets 0x6c, 0x5f, 0x6c; null throws NullPointerException.
        int i = length - 1;
        while (i >= 0) {
            char c = s.charAt(i);
            int prev = i - 1;
            chars[i] = (char) (c ^ 0x6c);
            if (prev < 0) {
                break;
            }
            i = prev - 1;
            chars[prev] = (char) (s.charAt(prev) ^ 0x5f);
        }
        return new String(chars);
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
