package kr.co.bratavex.omb.data.welboard;

import com.google.gson.annotations.SerializedName;

/**
 * Read-only holder; both values change only through deserialization.
 */
public class MktGuideInfo {
    @SerializedName("mktGudUrl")
    private String mktGudUrl = "";

    @SerializedName("mktGudHalfYn")
    private String mktGudHalfYn = "";

    public String getMktGudUrl() {
        return mktGudUrl;
    }

    public String getMktGudHalfYn() {
        return mktGudHalfYn;
    }

    // XORs characters from the end with two alternating keys
    public static String decodeString(Object o) {
        final int inKey1 = 0x68;
        final int inKey2 = 0x6a;
        
        char [] c = null;
        String s = (String)o;
        int len = s.length();
        c = new char[len];

        // The last character and every second one before it use inKey2, the rest use inKey1.
        // Applying it twice returns the input.
        for (int i = len-1; i >= 0; --i) {
            c[i] = (char)(s.charAt(i) ^ inKey2); if(--i < 0) break;
            c[i] = (char)(s.charAt(i) ^ inKey1);
        }

        return new String(c);
    }

    /** The same decoder as decodeString, under the name its callers use. */
    public static String decode(Object value) {
        return decodeString(value);
    }
}
