/*
 * Holds five public String values with getters and setters (two messages, a button name, a link
 * and custOvduDcd), plus a static unmask helper that decodeText simply forwards to.
 */
package kr.co.bratavex.omb.data.main.home.ext;

public class LoanGuideArea {

    public String actBtnNm;
    public String actUrl;
    public String msg1;
    public String msg2;
    /**
     * Kept as raw text: nothing limits it to known codes, so any String or null is stored and
     * returned unchanged.
     */
    public String custOvduDcd; //고객연체구분코드

    public void setActUrl(String actUrl) {
        this.actUrl = actUrl;
    }

    public void setMsg1(String msg1) {
        this.msg1 = msg1;
    }

    public String getActUrl() {
        return actUrl;
    }

    public String getMsg2() {
        return msg2;
    }

    public String getActBtnNm() {
        return actBtnNm;
    }

    public void setActBtnNm(String actBtnNm) {
        this.actBtnNm = actBtnNm;
    }

    public String getMsg1() {
        return msg1;
    }

    public void setMsg2(String msg2) {
        this.msg2 = msg2;
    }

    public void setCustOvduDcd(String custOvduDcd) {
        this.custOvduDcd = custOvduDcd;
    }

    public String getCustOvduDcd() {
        return custOvduDcd;
    }

    // XOR-decodes the string from the end, alternating two keys
    public static String unmaskString(Object masked) {
        String str = (String) masked;
        char[] cArr = new char[str.length()];
        int length = str.length() - 1;
        // For an even length such as 4, indices 3 and 1 take the first key and indices 2 and 0 the
        // second; each char is written exactly once.
        while (length >= 0) {
            cArr[length] = (char) (str.charAt(length) ^ 'W');
            length--;
            if (length < 0) {
                break;
            }
            cArr[length] = (char) (str.charAt(length) ^ '|');
            length--;
        }
        return new String(cArr);
    }

    /** The same decoder as unmaskString, under the name its callers use. */
    public static String decodeText(Object value) {
        return unmaskString(value);
    }
}
