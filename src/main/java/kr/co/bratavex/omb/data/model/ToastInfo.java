/*
 * Holds one toast message's image, text, button label, link and order, all Strings set by the
 * constructor and replaceable through setters; a static string helper works only on its argument.
 */
package kr.co.bratavex.omb.data.model;

public class ToastInfo {
    private String image;
    private String msg;
    private String btnNm;
    private String linkUrl;
    private String order;

    public ToastInfo(String image, String msg, String btnNm, String linkUrl, String order) {
        this.image = image;
        this.msg = msg;
        this.btnNm = btnNm;
        this.linkUrl = linkUrl;
        this.order = order;
    }

    public String getOrder() {
        return order;
    }

    public String getBtnNm() {
        return btnNm;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setBtnNm(String btnNm) {
        this.btnNm = btnNm;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getImage() {
        return image;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    // 끝 문자부터 0x25, 0x21 키를 번갈아 XOR 한다
    public static String decodeXorString(Object value) {
        // Throws ClassCastException for a non-String and NullPointerException for null. The output
        // keeps the input's length, and running the method twice returns the input.
        String str = (String)value;
        char[] xor = new char[str.length()];
        int j = str.length() - 1;
        while (j >= 0) {
            xor[j] = (char) (str.charAt(j) ^ 0x25);
            j--;
            // Needed for odd lengths: with length 3, indices 2 and 0 take 0x25 and index 1 takes
            // 0x21, and charAt(-1) would otherwise throw.
            if (j < 0) break;
            xor[j] = (char)(str.charAt(j) ^ 0x21);
            j--;
        }
        return new String(xor);
    }
}
