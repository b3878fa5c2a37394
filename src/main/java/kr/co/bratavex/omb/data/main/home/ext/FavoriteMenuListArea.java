/*
 * Stores MENU_ID and MENU_NAME as public Strings with getters and setters, plus a static helper
 * that XORs each char with one of two keys, chosen by the char's position counted from the end.
 */
package kr.co.bratavex.omb.data.main.home.ext;

public class FavoriteMenuListArea {

    public String MENU_ID;
    public String MENU_NAME;

    public void setMENU_ID(String MENU_ID) {
        this.MENU_ID = MENU_ID;
    }

    public String getMENU_NAME() {
        return MENU_NAME;
    }

    public String getMENU_ID() {
        return MENU_ID;
    }

    public void setMENU_NAME(String MENU_NAME) {
        this.MENU_NAME = MENU_NAME;
    }
    // XOR-decodes the string from the end, alternating two keys
    public static String unmaskString(Object masked) {
        String str = (String) masked;
        char[] cArr = new char[str.length()];
        int length = str.length() - 1;
        // XOR undoes itself, so feeding the result back in returns the original input; an empty
        // input skips the loop and yields an empty string.
        while (length >= 0) {
            cArr[length] = (char) (str.charAt(length) ^ '-');
            length--;
            if (length < 0) {
                break;
            }
            cArr[length] = (char) (str.charAt(length) ^ 'Z');
            length--;
        }
        return new String(cArr);
    }
}
