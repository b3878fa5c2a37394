/*
 * Holds reward values as public Strings with accessors. getRewardUrl returns rewardUrl passed
 * through DensityUtil.resolveUrl, while reading the public field gives the raw stored value. It
 * also has a static decodeXor that alternates keys 29 and '{' starting from the last character.
 */
package kr.co.bratavex.omb.data.model;

import kr.co.bratavex.omb.nftf.utils.DensityUtil;

public class CustRewardInfo {

    /**
     * All fields are public, so callers can bypass the setters. ablCopnCnt and rewardType have
     * getters but no setters, so only direct field writes or reflection give them a value.
     */
    public String ablCopnCnt;
    public String rewardAmt;
    public String rewardMonth;
    public String rewardType;
    public String rewardUrl;

    public String getRewardAmt() {
        return this.rewardAmt;
    }

    public String getRewardType() {
        return this.rewardType;
    }

    public String getRewardMonth() {
        return this.rewardMonth;
    }

    public String getAblCopnCnt() {
        return this.ablCopnCnt;
    }

    public String getRewardUrl() {
        return DensityUtil.resolveUrl(this.rewardUrl);
    }

    public void setRewardMonth(String str) {
        this.rewardMonth = str;
    }

    public void setRewardAmt(String str) {
        this.rewardAmt = str;
    }

    public void setRewardUrl(String str) {
        this.rewardUrl = str;
    }

    // XORs characters from the end with two alternating keys.
    public static String decodeXor(Object obj) {
        String str = (String) obj;
        int length = str.length();
        char[] cArr = new char[length];
        // Tracing a 2-char input: index 1 is XORed with 29, index 0 with '{', and the loop then
        // ends because i becomes -1.
        for (int i = length - 1; i >= 0; ) {
            char charAt = str.charAt(i);
            int i2 = i - 1;
            cArr[i] = (char) (charAt ^ 29);
            if (i2 < 0) {
                break;
            }
            cArr[i2] = (char) (str.charAt(i2) ^ '{');
            i = i2 - 1;
        }
        return new String(cArr);
    }

    /** The same decoder as decodeXor, under the name its callers use. */
    public static String decode(Object value) {
        return decodeXor(value);
    }

    /** The same decoder as decodeXor, under the name its callers use. */
    public static String encodeXor(Object value) {
        return decodeXor(value);
    }
}
