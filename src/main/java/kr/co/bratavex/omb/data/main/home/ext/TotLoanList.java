package kr.co.bratavex.omb.data.main.home.ext;

/**
 * One month's loan amount row, with both values kept as text.
 */
public class TotLoanList {

    /**
     * BASE_YM
     * @return BASE_YM
     */
    public String getBASE_YM() {
        return BASE_YM;
    }

    /**
     * BASE_YM
     * 
     */
    public String BASE_YM  ; 

    /**
     * LN_AMT
     * @return LN_AMT
     */
    public String getLN_AMT() {
        return LN_AMT;
    }

    /**
     * LN_AMT
     * 
     */
    public String LN_AMT   ;

    /**
     * @param LN_AMT 설정할 LN_AMT
     */
    public void setLN_AMT(String LN_AMT) {
        this.LN_AMT = LN_AMT;
    }

    /**
     * @param BASE_YM 설정할 BASE_YM
     */
    public void setBASE_YM(String BASE_YM) {
        this.BASE_YM = BASE_YM;
    }

    // XOR decoding from the end of the string, alternating keys 0x5a and 0x3a
    public static String decodeString(Object argObj){
        String	strArg	=	(String)argObj;
        StringBuilder sb=new StringBuilder(strArg);

        int iTemp;
        int iCont;

        // Walks from the end in steps of two. For length 5, indexes 4, 2 and 0 get 0x5a and
        // indexes 3 and 1 get 0x3a.
        for(iCont=(strArg.length()-1); iCont>=0; iCont--){
            iTemp=sb.charAt(iCont);
            sb.setCharAt(iCont, (char)(iTemp^0x5a));
            iCont--;

            if(iCont<0)
                break;

            iTemp=sb.charAt(iCont);
            sb.setCharAt(iCont, (char)(iTemp^0x3a));
        }
        return	sb.toString();
    }

    /** The same decoder as decodeString, under the name its callers use. */
    public static String G(Object value) {
        return decodeString(value);
    }

    /** The same decoder as decodeString, under the name its callers use. */
    public static String decodeText(Object value) {
        return decodeString(value);
    }

    /** The same decoder as decodeString, under the name its callers use. */
    public static String decodeXor(Object value) {
        return decodeString(value);
    }
}
