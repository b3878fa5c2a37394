/*
 * Holds a menu message record of url, message, event name, animation url and icon. It also has a
 * static decoder that XORs each character of a string with one of two fixed keys. decode is only
 * another name for decodeString.
 */
package kr.co.bratavex.omb.api.retrofit;

public class EmptyLoanMnuData {
    private String url;
    private String msg;
    private String eventName;
    private String lottieUrl;
    private String icon;

    public void setIcon(String icon) { this.icon = icon;  }
    public String getIcon() { return icon;  }
    public void setEventName(String eventName) { this.eventName = eventName;  }
    public void setLottieUrl(String lottieUrl) { this.lottieUrl = lottieUrl; }
    public void setMsg(String msg) { this.msg = msg; }
    public void setUrl(String url) { this.url = url; }

    public String getUrl() { return url;  }
    public String getLottieUrl() { return lottieUrl;  }
    public String getMsg() { return msg;  }
    public String getEventName() { return eventName;  }
    /**
     * The argument is cast to String. A null argument fails at length() with a
     * NullPointerException, and a non-String argument fails with a ClassCastException.
     */
    public static String decodeString(Object object) {
        String encodeString = ((String)object);
        int encodeLength = encodeString.length();
        int charIndex = encodeLength;
        char encodeChar[] = new char[encodeLength];
        // walks from the end, alternating the XOR key per character
        while(charIndex>0) {
            charIndex--;
            // The key depends on the distance from the end, not on the index. For length 4,
            // indices 3 and 1 use 0x71 and indices 2 and 0 use 0x65.
            encodeChar[charIndex] = (char) (encodeString.charAt(charIndex) ^ 0x71);
            // This break handles odd lengths. For length 3, index 0 is written with 0x71 here, and
            // without the break the next step would write to index -1.
            if (charIndex == 0) {
                break;
            }
            charIndex--;
            encodeChar[charIndex] = (char) (encodeString.charAt(charIndex) ^ 0x65);
        }
        String decodeString = new String(encodeChar);
        return decodeString;
    }

    /** The same decoder as decodeString, under the name its callers use. */
    public static String decode(Object value) {
        return decodeString(value);
    }
}
