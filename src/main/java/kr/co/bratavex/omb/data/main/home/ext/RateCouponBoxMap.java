package kr.co.bratavex.omb.data.main.home.ext;

/**
 * Holds only the link opened on click, plus a string helper that does not touch the instance.
 */
public class RateCouponBoxMap {

    /**
     * 클릭 시 이동할 URL
     */
    private String actUrl               ; 


    /**
     * @return actUrl
     */
    public String getActUrl() {
        return actUrl;
    }
    /**
     * @param actUrl 설정할 actUrl
     */
    public void setActUrl(String actUrl) {
        this.actUrl = actUrl;
    }

    // XOR decoding from the end of the string, alternating keys 0x07 and 0x3e
    public static String decodeString(Object argObj){
        String	strArg	=	(String)argObj;
        StringBuilder sb=new StringBuilder(strArg);

        int iTemp;
        int iCont;

        // Steps back two characters per pass, so the key depends on distance from the end. For
        // length 3, indexes 2 and 0 get 0x07 and index 1 gets 0x3e. Running it twice returns the
        // input.
        for(iCont=(strArg.length()-1); iCont>=0; iCont--){
            iTemp=sb.charAt(iCont);
            sb.setCharAt(iCont, (char)(iTemp^0x07));
            iCont--;

            if(iCont<0)
                break;

            iTemp=sb.charAt(iCont);
            sb.setCharAt(iCont, (char)(iTemp^0x3e));
        }
        return	sb.toString();
    }

    /** The same decoder as decodeString, under the name its callers use. */
    public static String decodeXorString(Object value) {
        return decodeString(value);
    }
}
