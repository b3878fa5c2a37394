/*
 * Carries one held loan account as a flat set of String fields, each read and written through its
 * own plain getter or setter with no validation, conversion or cross-field checks. Dates, amounts
 * and rates therefore stay as text, and any parsing is left to the caller. Alongside the data sits
 * a static character decoder, decodeString, and three wrappers that call it unchanged. The decoder
 * keeps no state between calls and needs no instance.
 */
package kr.co.bratavex.omb.api.retrofit;

public class HoldLoanAccList {

    // 공통
    private String accNo;
    /**
     * Codes are held as received; nothing here checks them against a list of valid values.
     */
    private String accSbjCd; // 코드
    private String accNm;
    private String accTypCd; // 코드
    private String color;

    // 대출정보
    private String limitLoanYn;                 // 한도대출 여부

    private String lnPrdDcd;
    private String loanDcd;
    private String intPamtDay;
    private String ovduDcd;

    /**
     * The execution date, principal and balance are plain strings set one by one, so the balance
     * is never derived from the principal here.
     */
    private String lnDt;    // 대출 실행일
    private String lnAmt; // 대출 원금
    private String lnBal; // 대출 잔액

    private String dueDt;                   // 만기일자
    private String vtulAccNo;               // 가상계좌번호

    private String dpstAccNo;
    private String pnpintAmt;
    private String dpstIntAmt;
    private String anwDt;
    /**
     * The phone number is split across these three fields and nothing here joins them, so callers
     * must put area, sequence and extension together themselves.
     */
    private String branTelAreaNo; // 전담출납원 번호
    private String branTelSeqNo;  // 전담출납원 번호
    private String branTelExNum; // 전담출납원 번호
    private String foblRgitAccYn; // 외환등록 대상 계좌 여부
    private String prdCd;

    private String pdptFmlCd;//결산수금 회차
    private String lstTrxDt;

    private String accPrdNm;

    private String actUrl;
    private String withUrl;
    private String limtWithUrl;

    private String nextIntPamtDt;
    private String nextIntPamtAmt;

    private String rpdtMthdCd;
    private String elecContUrl;
    private String loanRevoYn;

    private String elecAgdcColtCpltCd; // 전자자료동의결과
    private String oldAccHoldYn;
    private String oldAccNo;
    private String nowDgr;
    private String midlRdptFeeRate;
    private String allDgr;

    /**
     * The three rates are separate strings; the applied rate is stored as given and is not
     * computed here from the normal or overdue rate.
     */
    private String nrmlInrt; // 정상이자율_%
    private String ovduRate; // 연체이자율_%
    private String aplyRate; // 적용이자율_%

    /**
     * The overdue period is text as well, so a number of days must be parsed before any
     * comparison.
     */
    private String ovduDays; // 연체기간
    private String newAccCnvYn; // 신계좌대환대상계좌여부


    public String getNowDgr() {
        return nowDgr;
    }

    public void setLoanDcd(String loanDcd) {
        this.loanDcd = loanDcd;
    }

    public String getDueDt() {
        return dueDt;
    }

    public String getLnPrdDcd() {
        return lnPrdDcd;
    }

    public String getNextIntPamtDt() {
        return nextIntPamtDt;
    }

    public void setBranTelSeqNo(String branTelSeqNo) {
        this.branTelSeqNo = branTelSeqNo;
    }

    public void setPrdCd(String prdCd) {
        this.prdCd = prdCd;
    }

    public String getAplyRate() {
        return aplyRate;
    }

    public String getMidlRdptFeeRate() {
        return midlRdptFeeRate;
    }

    public void setOvduDcd(String ovduDcd) {
        this.ovduDcd = ovduDcd;
    }

    public void setLnAmt(String lnAmt) {
        this.lnAmt = lnAmt;
    }

    public void setNrmlInrt(String nrmlInrt) {
        this.nrmlInrt = nrmlInrt;
    }

    public void setAllDgr(String allDgr) {
        this.allDgr = allDgr;
    }

    public void setNowDgr(String nowDgr) {
        this.nowDgr = nowDgr;
    }

    public String getNewAccCnvYn() {
        return newAccCnvYn;
    }

    public String getColor() {
        return color;
    }

    public String getAnwDt() {
        return anwDt;
    }

    public String getBranTelAreaNo() {
        return branTelAreaNo;
    }

    public String getAccTypCd() {
        return accTypCd;
    }

    public void setAccPrdNm(String accPrdNm) {
        this.accPrdNm = accPrdNm;
    }

    public String getdPstIntAmt() {
        return dpstIntAmt;
    }

    public String getAllDgr() {
        return allDgr;
    }

    public void setLimtWithUrl(String limtWithUrl) {
        this.limtWithUrl = limtWithUrl;
    }

    public String getLstTrxDt() {
        return lstTrxDt;
    }

    public void setDpstIntAmt(String dpstIntAmt) {
        this.dpstIntAmt = dpstIntAmt;
    }

    public String getLnBal() {
        return lnBal;
    }

    public void setVtulAccNo(String vtulAccNo) {
        this.vtulAccNo = vtulAccNo;
    }

    public String getAccNo() {
        return accNo;
    }

    public void setIntPamtDay(String intPamtDay) {
        this.intPamtDay = intPamtDay;
    }

    public String getAccSbjCd() {
        return accSbjCd;
    }

    public void setOvduRate(String ovduRate) {
        this.ovduRate = ovduRate;
    }

    public String getOvduDcd() {
        return ovduDcd;
    }

    public String getIntPamtDay() {
        return intPamtDay;
    }

    public String getFoblRgitAccYn() {
        return foblRgitAccYn;
    }

    public String getElecAgdcColtCpltCd() {
        return elecAgdcColtCpltCd;
    }

    public void setElecContUrl(String elecContUrl) {
        this.elecContUrl = elecContUrl;
    }

    public String getOldAccNo() {
        return oldAccNo;
    }

    public void setLlimitLoanYn(String limitLoanYn) {
        this.limitLoanYn = limitLoanYn;
    }

    public void setOldAccHoldYn(String oldAccHoldYn) {
        this.oldAccHoldYn = oldAccHoldYn;
    }

    public void setLnPrdDcd(String lnPrdDcd) {
        this.lnPrdDcd = lnPrdDcd;
    }

    public String getElecContUrl() {
        return elecContUrl;
    }

    public void setActUrl(String actUrl) {
        this.actUrl = actUrl;
    }

    public String getLoanDcd() {
        return loanDcd;
    }

    public String getOvduRate() {
        return ovduRate;
    }

    public String getAccPrdNm() {
        return accPrdNm;
    }

    public void setOldAccNo(String oldAccNo) {
        this.oldAccNo = oldAccNo;
    }

    public void setOvduDays(String ovduDays) {
        this.ovduDays = ovduDays;
    }

    public void setAccTypCd(String accTypCd) {
        this.accTypCd = accTypCd;
    }

    public void setFoblRgitAccYn(String foblRgitAccYn) {
        this.foblRgitAccYn = foblRgitAccYn;
    }

    public void setRpdtMthdCd(String rpdtMthdCd) {
        this.rpdtMthdCd = rpdtMthdCd;
    }

    public String getOvduDays() {
        return ovduDays;
    }

    public void setAnwDt(String anwDt) {
        this.anwDt = anwDt;
    }

    public String getNextIntPamtAmt() {
        return nextIntPamtAmt;
    }

    public void setBranTelAreaNo(String branTelAreaNo) {
        this.branTelAreaNo = branTelAreaNo;
    }

    public void setNextIntPamtAmt(String nextIntPamtAmt) {
        this.nextIntPamtAmt = nextIntPamtAmt;
    }

    public void setNewAccCnvYn(String newAccCnvYn) {
        this.newAccCnvYn = newAccCnvYn;
    }

    public String getOldAccHoldYn() {
        return oldAccHoldYn;
    }

    public String getPdptFmlCd() {
        return pdptFmlCd;
    }

    public String getLimitLoanYn() {
        return limitLoanYn;
    }

    public void setAplyRate(String aplyRate) {
        this.aplyRate = aplyRate;
    }

    public String getLnAmt() {
        return lnAmt;
    }

    public String getBranTelSeqNo() {
        return branTelSeqNo;
    }

    public void setDueDt(String dueDt) {
        this.dueDt = dueDt;
    }

    public void setLoanRevoYn(String loanRevoYn) {
        this.loanRevoYn = loanRevoYn;
    }

    public String getPrdCd() {
        return prdCd;
    }

    public String getnrmlInrt() {
        return nrmlInrt;
    }

    public String getPnpintAmt() {
        return pnpintAmt;
    }

    public void setAccSbjCd(String accSbjCd) {
        this.accSbjCd = accSbjCd;
    }

    public void setAccNo(String accNo) {
        this.accNo = accNo;
    }

    public void setAccNm(String accNm) {
        this.accNm = accNm;
    }

    public void setLstTrxDt(String lstTrxDt) {
        this.lstTrxDt = lstTrxDt;
    }

    public String getDpstAccNo() {
        return dpstAccNo;
    }

    public String getBranTelExNum() {
        return branTelExNum;
    }

    public void setLnBal(String lnBal) {
        this.lnBal = lnBal;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setBranTelExNum(String branTelExNum) {
        this.branTelExNum = branTelExNum;
    }

    public String getLoanRevoYn() {
        return loanRevoYn;
    }

    public String getActUrl() {
        return actUrl;
    }

    public String getLimtWithUrl() {
        return limtWithUrl;
    }

    public String getLnDt() {
        return lnDt;
    }

    public String getWithUrl() {
        return withUrl;
    }

    public String getVtulAccNo() {
        return vtulAccNo;
    }

    public String getAccNm() {
        return accNm;
    }

    public void setPnpintAmt(String pnpintAmt) {
        this.pnpintAmt = pnpintAmt;
    }

    public void setMidlRdptFeeRate(String midlRdptFeeRate) {
        this.midlRdptFeeRate = midlRdptFeeRate;
    }

    public void setLnDt(String lnDt) {
        this.lnDt = lnDt;
    }

    public void setPdptFmlCd(String pdptFmlCd) {
        this.pdptFmlCd = pdptFmlCd;
    }

    public void setNextIntPamtDt(String nextIntPamtDt) {
        this.nextIntPamtDt = nextIntPamtDt;
    }

    public void setDpstAccNo(String dpstAccNo) {
        this.dpstAccNo = dpstAccNo;
    }

    public void setWithUrl(String withUrl) {
        this.withUrl = withUrl;
    }

    public String getRpdtMthdCd() {
        return rpdtMthdCd;
    }

    public void setElecAgdcColtCpltCd(String elecAgdcColtCpltCd) {
        this.elecAgdcColtCpltCd = elecAgdcColtCpltCd;
    }


    // 뒤에서부터 두 글자씩 0x50, 0x12 로 XOR 해서 복원한다.
    public final static String decodeString (final Object data) {
        // The cast admits only String: any other object fails here with ClassCastException, while
        // null passes the cast and then fails at td.length() with NullPointerException.
        final String td = (String)data;
        // The key starts at 0x50 because the walk begins at the last character; the key for index
        // i depends only on its distance from the end, 0x50 at even distances and 0x12 at odd
        // ones.
        char p = 0x0050;
        int r = 0;
        final int len = td.length();
        // The result has the input's length and every slot is written exactly once, so an empty
        // input gives an empty string and no slot keeps its default zero char.
        final char[] result = new char[len];

        // Each pass handles two characters, the loop's own i-- and the inner i -= 1 together
        // stepping back by two; for length 4 the keys are index 3 ^ 0x50, 2 ^ 0x12, 1 ^ 0x50, 0 ^
        // 0x12.
        for(int i = len - 1; i >= 0; i--){
            char r1 = td.charAt(i);
            r = (int)r1;

            // XOR works on the UTF-16 code unit, so 0x41 ^ 0x50 gives 0x11 and 0x11 ^ 0x50 gives
            // 0x41 again; running the decoder on its own output therefore returns the input.
            r = r ^ p;

            result[i] = (char) r;
            // Switching the key before the second character of the pair produces the alternation;
            // without it every character would be XORed with 0x50.
            p = 0x0012;

            i -= 1;
            // Odd lengths end here: for length 3 the first pass handles indexes 2 and 1, the
            // second handles index 0 and then i becomes -1, so the break keeps charAt(-1) from
            // being called.
            if(i < 0){
                break;
            }
            r1 = td.charAt(i);
            r = (int)r1;

            r = r ^ p;
            // Resetting to 0x50 gives the next pass's later character the same key the first pass
            // started with.
            p = 0x0050;

            result[i] = (char)r;

        }

        // The String constructor copies the char array, so result is not shared with the returned
        // value.
        String re1=new String(result);

        return re1;
    }

    /** The same decoder as decodeString, under the name its callers use. */
    public static String xorDecode(Object value) {
        // Taking Object means a non-String argument still compiles and then fails with
        // ClassCastException inside decodeString.
        return decodeString(value);
    }

    /** The same decoder under the names the bridge's callers use. */
    public static String decrypt(String value) {
        // With a String parameter the type is checked at compile time; a null argument still fails
        // with NullPointerException.
        return decodeString(value);
    }

    /**
     * Behaves like decrypt; because the XOR pattern depends only on length and position,
     * restoreString(restoreString(s)) equals s for any non-null s.
     */
    public static String restoreString(String value) {
        return decodeString(value);
    }
}
