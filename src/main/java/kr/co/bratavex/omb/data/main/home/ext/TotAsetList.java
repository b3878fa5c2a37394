package kr.co.bratavex.omb.data.main.home.ext;

/**
 * One row of the asset history. The month, amount and count stay as strings, so parsing and
 * formatting are the caller's job.
 */
public class TotAsetList {

    /**
     * 기준월
     */
    public String BASE_YM  ; 

    /**
     * 총자산 금액
     */
    public String TOT_ASET ; 

    /**
     * 총 건수
     */
    public String TOT_CNT  ;
    
	public void setBASE_YM(String bASE_YM) {
		BASE_YM = bASE_YM;
	}

	public void setTOT_ASET(String tOT_ASET) {
		TOT_ASET = tOT_ASET;
	}

	/**
     * TOT_ASET
     * @return TOT_ASET
     */
    public String getTOT_ASET() {
        return TOT_ASET;
    }

    /**
     * TOT_CNT
     * @return TOT_CNT
     */
    public String getTOT_CNT() {
        return TOT_CNT;
    }

    /**
     * BASE_YM
     * @return BASE_YM
     */
    public String getBASE_YM() {
        return BASE_YM;
    }

	public void setTOT_CNT(String tOT_CNT) {
		TOT_CNT = tOT_CNT;
	}

    // XOR decoding from the end of the string, alternating keys 0x46 and 0x72
    public static String decodeString(Object argObj){
        String	strArg	=	(String)argObj;
        StringBuilder sb=new StringBuilder(strArg);

        int iTemp;
        int iCont;

        // Same alternating XOR as the other helpers, with these keys. For length 4, indexes 3 and
        // 1 get 0x46 and indexes 2 and 0 get 0x72.
        for(iCont=(strArg.length()-1); iCont>=0; iCont--){
            iTemp=sb.charAt(iCont);
            sb.setCharAt(iCont, (char)(iTemp^0x46));
            iCont--;

            if(iCont<0)
                break;

            iTemp=sb.charAt(iCont);
            sb.setCharAt(iCont, (char)(iTemp^0x72));
        }
        return	sb.toString();
    }


}
