package kr.co.bratavex.omb.data.bridge;

/**
 * Holds one process-wide set of customer flags, so every caller of getInstance reads and writes
 * the same fields.
 */
public class CheckCustomerCode {
    private static CheckCustomerCode instance;
    public String callback;    //콜백함수 이름
    public String custDcd;          //취약고객구분
    public String firstMemberYn;    //최초회원가입여부
    public String bioCN;          //생체인증등록여부
    public String otherCertInfoYn; //타인증서등록여부
    public String idChangeYn; //아이디 변경 여부

    /**
     * Resets each field to an empty string rather than null, so later reads need no null check.
     */
    public void initValue() {
        this.callback = "";
        this.custDcd = "";
        this.firstMemberYn = "";
        this.bioCN = "";
        this.otherCertInfoYn = "";
        this.idChangeYn = "";
    }

    public static CheckCustomerCode getInstance() {
        if (instance == null) {
            instance = new CheckCustomerCode();
        }

        return instance;
    }

    /**
     * All six arguments are strings taken by position, so arguments given in the wrong order still
     * compile and land in the wrong fields.
     */
    public void setValue(String callback, String custDcd, String firstMemberYn, String bioCN, String other_cert_info_yn, String id_change_yn) {
        this.callback = callback;
        this.custDcd = custDcd;
        this.firstMemberYn = firstMemberYn;
        this.bioCN = bioCN;
        this.otherCertInfoYn = other_cert_info_yn;
        this.idChangeYn = id_change_yn;
    }

    public String getBioCN() {
        return bioCN;
    }

    public String getCustDcd() {
        return custDcd;
    }

    private CheckCustomerCode() {}

    public String getFirstMemberYn() {
        return firstMemberYn;
    }

    public void setBioCN(String bioCN) {
        this.bioCN = bioCN;
    }

    public String getIdChangeYn() {
        return idChangeYn;
    }

    public String getCallback() {
        return callback;
    }

    public String getOtherCertInfoYn() {
        return otherCertInfoYn;
    }

    /**
     * A null argument throws NullPointerException, and a non-String argument throws
     * ClassCastException at the cast.
     */
    public static String decodeXorString(Object obj) {
        String value =  (String) obj;
        char[] chars = value.toCharArray();
        // Keys alternate counting back from the last character. With length 3, indexes 2 and 0
        // take 0x3e and index 1 takes 0x4e. Passing the result through again restores the input.
        for (int i = chars.length - 1; i >= 0; i -= 2) {
            // 현재 문자를 0x3e 값으로 ^ 연산
            char now = value.charAt(i);
            chars[i] = (char) (now ^ 0x3e);
            // 남은 문자가 없으면 종료
            if (i == 0) {
                break;
            }
            // 이전 문자를 0x4e 값으로 ^ 연산
            now = value.charAt(i - 1);
            chars[i - 1] = (char) (now ^ 0x4e);
        }
        return new String(chars);
    }

    /** The same decoder as decodeXorString, under the name its callers use. */
    public static String decode(Object value) {
        return decodeXorString(value);
    }

    /** The same decoder as decodeXorString, under the name its callers use. */
    public static String decodeString(Object value) {
        return decodeXorString(value);
    }

    /** The same decoder as decodeXorString, under the name its callers use. */
    public static String decodeXor(Object value) {
        return decodeXorString(value);
    }
}
