/*
 * Holds fourteen public String fields with one getter and one setter each; there are no other
 * methods, so every value goes in and comes out unchanged and untyped.
 */
package kr.co.bratavex.omb.data.main.home.ext;

public class NewsListArea {

    /**
     * BASE_YM, TRX_DT and TRX_TIME are stored as separate Strings; nothing here joins them, parses
     * them or checks their format.
     */
    public String BASE_YM;         //기준연월
    public String CUST_INF_SEQ;     //고객정보일련번호
    public String CUST_NO;          //고객번호
    public String TYP_DS;          //항목구분
    public String TYP_DETAIL;     //항목세부구분
    public String TRX_DT;           //거래일자
    public String TRX_TIME;         //거래시간
    /**
     * ACC_NO and CUST_NO are kept in full as given; no masking or trimming happens in this class.
     */
    public String ACC_NO;          //계좌번호
    /**
     * Fields such as TOT_WTDRW_CNT and TOT_DEPO_AMT are text, so adding or comparing them needs
     * parsing by the caller, and a non-numeric value is not rejected.
     */
    public String TOT_WTDRW_CNT; //총출금횟수
    public String TOT_WTDRW_AMT; //총출금금액
    public String TOT_DEPO_CNT;   //총입금횟수
    public String TOT_DEPO_AMT;   //총입금금액
    /**
     * TITLE_CONT and CONT are stored verbatim; no escaping or length limit is applied here before
     * display.
     */
    public String TITLE_CONT;   //제목
    public String CONT;      //내용

    /**
     * Because the fields are public, code can also assign them directly and skip these setters;
     * both routes write the same field.
     */
    public void setTOT_DEPO_CNT(String TOT_DEPO_CNT) {
        this.TOT_DEPO_CNT = TOT_DEPO_CNT;
    }

    public String getACC_NO() {
        return ACC_NO;
    }

    public void setTYP_DETAIL(String TYP_DETAIL) {
        this.TYP_DETAIL = TYP_DETAIL;
    }

    public String getTRX_TIME() {
        return TRX_TIME;
    }

    public String getCUST_INF_SEQ() {
        return CUST_INF_SEQ;
    }

    public void setTITLE_CONT(String TITLE_CONT) {
        this.TITLE_CONT = TITLE_CONT;
    }

    public String getTOT_DEPO_CNT() {
        return TOT_DEPO_CNT;
    }

    public void setTOT_WTDRW_AMT(String TOT_WTDRW_AMT) {
        this.TOT_WTDRW_AMT = TOT_WTDRW_AMT;
    }

    public String getTRX_DT() {
        return TRX_DT;
    }

    public String getBASE_YM() {
        return BASE_YM;
    }

    public void setACC_NO(String ACC_NO) {
        this.ACC_NO = ACC_NO;
    }

    public String getTYP_DETAIL() {
        return TYP_DETAIL;
    }

    public void setCONT(String CONT) {
        this.CONT = CONT;
    }

    public void setTYP_DS(String TYP_DS) {
        this.TYP_DS = TYP_DS;
    }

    public void setBASE_YM(String BASE_YM) {
        this.BASE_YM = BASE_YM;
    }

    public void setCUST_INF_SEQ(String CUST_INF_SEQ) {
        this.CUST_INF_SEQ = CUST_INF_SEQ;
    }

    public String getTOT_WTDRW_CNT() {
        return TOT_WTDRW_CNT;
    }

    public void setTOT_WTDRW_CNT(String TOT_WTDRW_CNT) {
        this.TOT_WTDRW_CNT = TOT_WTDRW_CNT;
    }

    public String getCUST_NO() {
        return CUST_NO;
    }

    public void setTOT_DEPO_AMT(String TOT_DEPO_AMT) {
        this.TOT_DEPO_AMT = TOT_DEPO_AMT;
    }

    public String getTOT_DEPO_AMT() {
        return TOT_DEPO_AMT;
    }

    public String getTYP_DS() {
        return TYP_DS;
    }

    public void setCUST_NO(String CUST_NO) {
        this.CUST_NO = CUST_NO;
    }

    public String getCONT() {
        return CONT;
    }

    public void setTRX_TIME(String TRX_TIME) {
        this.TRX_TIME = TRX_TIME;
    }

    public String getTOT_WTDRW_AMT() {
        return TOT_WTDRW_AMT;
    }

    public String getTITLE_CONT() {
        return TITLE_CONT;
    }

    public void setTRX_DT(String TRX_DT) {
        this.TRX_DT = TRX_DT;
    }
}
