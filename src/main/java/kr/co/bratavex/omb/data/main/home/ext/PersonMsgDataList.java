/*
 * Holds five public String values with getters and setters, plus a static decodeString that only
 * casts its argument.
 */
package kr.co.bratavex.omb.data.main.home.ext;

public class PersonMsgDataList {

    /**
     * PRD_NM keeps its upper-case name while the other fields use camel case, so its accessors are
     * getPRD_NM and setPRD_NM.
     */
    public String PRD_NM;   //상품명
    public String msg;      //내용
    public String actUrl;   //링크URL
    public String actBtnNm;
    public String lotiImg;

    public String getActBtnNm() {
        return actBtnNm;
    }

    public String getLotiImg() {
        return lotiImg;
    }

    public void setLotiImg(String lotiImg) {
        this.lotiImg = lotiImg;
    }

    public String getActUrl() {
        return actUrl;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPRD_NM() {
        return PRD_NM;
    }

    public void setActBtnNm(String actBtnNm) {
        this.actBtnNm = actBtnNm;
    }

    public void setActUrl(String actUrl) {
        this.actUrl = actUrl;
    }

    public void setPRD_NM(String PRD_NM) {
        this.PRD_NM = PRD_NM;
    }

    public String getMsg() {
        return msg;
    }

    /** Hands its input back as it is: the hidden text is not known here. */
    public static String decodeString(Object value) {
        // Throws ClassCastException when given a non-String; a null argument passes through as
        // null.
        return (String) value;
    }
}
