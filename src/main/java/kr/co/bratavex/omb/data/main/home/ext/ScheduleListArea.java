package kr.co.bratavex.omb.data.main.home.ext;

/**
 * One schedule entry, all held as strings. Fields are public, so callers can bypass these
 * accessors, and every setter stores its value unchecked.
 */
public class ScheduleListArea {

    /**
     * 고객정보 일련번호
     */
    public String CUST_INF_SEQ;

    /**
     * 일정 제목
     */
    public String CUST_SCHE_TITLE;

    /**
     * 고객번호
     */
    public String CUST_NO;

    /**
     * 종료일(월)
     */
    public String CUST_SCHE_TO_MONTH;

    /**
     * 알림사용여부
     */
    public String CUST_SCHE_NOTICE_USE_YN;

    /**
     * 일정내용
     */
    public String CUST_SCHE_CONT;

    /**
     * 종료일(일)
     */
    public String CUST_SCHE_TO_DAY;

    /**
     * 알림시간라벨
     */
    public String CUST_SCHE_NOTICE_TIME_LABEL;

    /**
     * 종료일자
     */
    public String CUST_SCHE_TO_DT;

    /**
     * 일정주기명
     */
    public String CUST_SCHE_CYCLE_NM;

    /**
     * 종료일(년)
     */
    public String CUST_SCHE_TO_YEAR;

    /**
     * 일정상세일
     */
    public String CUST_SCD_DETL_DAY;

    /**
     * 시작일자
     */
    public String CUST_SCHE_FROM_DT;

    /**
     * 일정주기코드
     */
    public String CUST_SCHE_CYCLE_CD;

    /**
     * 알림시간
     */
    public String CUST_SCHE_NOTICE_TIME;

    /**
     * CUST_SCHE_CYCLE_NM
     * @return CUST_SCHE_CYCLE_NM
     */
    public String getCUST_SCHE_CYCLE_NM() {
        // The cycle name and CUST_SCHE_CYCLE_CD are set independently. Changing one never updates
        // the other, so callers must keep them matching.
        return CUST_SCHE_CYCLE_NM;
    }

    /**
     * CUST_SCHE_CYCLE_CD
     * @return CUST_SCHE_CYCLE_CD
     */
    public String getCUST_SCHE_CYCLE_CD() {
        return CUST_SCHE_CYCLE_CD;
    }

    /**
     * @param CUST_SCHE_NOTICE_TIME 설정할 CUST_SCHE_NOTICE_TIME
     */
    public void setCUST_SCHE_NOTICE_TIME(String CUST_SCHE_NOTICE_TIME) {
        // The notice time and CUST_SCHE_NOTICE_TIME_LABEL are separate fields. Setting the time
        // leaves the label as it was.
        this.CUST_SCHE_NOTICE_TIME = CUST_SCHE_NOTICE_TIME;
    }

    /**
     * @param CUST_SCD_DETL_DAY 설정할 CUST_SCD_DETL_DAY
     */
    public void setCUST_SCD_DETL_DAY(String CUST_SCD_DETL_DAY) {
        this.CUST_SCD_DETL_DAY = CUST_SCD_DETL_DAY;
    }

    /**
     * @return CUST_INF_SEQ
     */
    public String getCUST_INF_SEQ() {
        return CUST_INF_SEQ;
    }

    /**
     * @return CUST_SCHE_TITLE
     */
    public String getCUST_SCHE_TITLE() {
        return CUST_SCHE_TITLE;
    }

    /**
     * @return CUST_SCHE_NOTICE_TIME
     */
    public String getCUST_SCHE_NOTICE_TIME() {
        return CUST_SCHE_NOTICE_TIME;
    }

    /**
     * @param CUST_SCHE_TITLE 설정할 CUST_SCHE_TITLE
     */
    public void setCUST_SCHE_TITLE(String CUST_SCHE_TITLE) {
        this.CUST_SCHE_TITLE = CUST_SCHE_TITLE;
    }

    /**
     * @return CUST_NO
     */
    public String getCUST_NO() {
        return CUST_NO;
    }

    /**
     * @param CUST_SCHE_TO_MONTH 설정할 CUST_SCHE_TO_MONTH
     */
    public void setCUST_SCHE_TO_MONTH(String CUST_SCHE_TO_MONTH) {
        this.CUST_SCHE_TO_MONTH = CUST_SCHE_TO_MONTH;
    }

    /**
     * @param CUST_SCHE_NOTICE_USE_YN 설정할 CUST_SCHE_NOTICE_USE_YN
     */
    public void setCUST_SCHE_NOTICE_USE_YN(String CUST_SCHE_NOTICE_USE_YN) {
        // This is a Y/N flag kept as text, not a boolean. Compare it as a string, and expect null
        // until it is set.
        this.CUST_SCHE_NOTICE_USE_YN = CUST_SCHE_NOTICE_USE_YN;
    }

    /**
     * @return CUST_SCHE_TO_MONTH
     */
    public String getCUST_SCHE_TO_MONTH() {
        return CUST_SCHE_TO_MONTH;
    }

    /**
     * @param CUST_SCHE_CONT 설정할 CUST_SCHE_CONT
     */
    public void setCUST_SCHE_CONT(String CUST_SCHE_CONT) {
        this.CUST_SCHE_CONT = CUST_SCHE_CONT;
    }

    /**
     * @return CUST_SCHE_CONT
     */
    public String getCUST_SCHE_CONT() {
        return CUST_SCHE_CONT;
    }

    /**
     * @param CUST_SCHE_TO_DAY 설정할 CUST_SCHE_TO_DAY
     */
    public void setCUST_SCHE_TO_DAY(String CUST_SCHE_TO_DAY) {
        this.CUST_SCHE_TO_DAY = CUST_SCHE_TO_DAY;
    }

    /**
     * @return CUST_SCHE_NOTICE_TIME_LABEL
     */
    public String getCUST_SCHE_NOTICE_TIME_LABEL() {
        return CUST_SCHE_NOTICE_TIME_LABEL;
    }

    /**
     * @return CUST_SCHE_TO_DAY
     */
    public String getCUST_SCHE_TO_DAY() {
        return CUST_SCHE_TO_DAY;
    }

    /**
     * @return CUST_SCHE_TO_DT
     */
    public String getCUST_SCHE_TO_DT() {
        return CUST_SCHE_TO_DT;
    }

    /**
     * @param CUST_SCHE_CYCLE_NM 설정할 CUST_SCHE_CYCLE_NM
     */
    public void setCUST_SCHE_CYCLE_NM(String CUST_SCHE_CYCLE_NM) {
        this.CUST_SCHE_CYCLE_NM = CUST_SCHE_CYCLE_NM;
    }

    /**
     * @param CUST_INF_SEQ 설정할 CUST_INF_SEQ
     */
    public void setCUST_INF_SEQ(String CUST_INF_SEQ) {
        this.CUST_INF_SEQ = CUST_INF_SEQ;
    }

    /**
     * @param CUST_SCHE_TO_YEAR 설정할 CUST_SCHE_TO_YEAR
     */
    public void setCUST_SCHE_TO_YEAR(String CUST_SCHE_TO_YEAR) {
        this.CUST_SCHE_TO_YEAR = CUST_SCHE_TO_YEAR;
    }

    /**
     * @return CUST_SCD_DETL_DAY
     */
    public String getCUST_SCD_DETL_DAY() {
        return CUST_SCD_DETL_DAY;
    }

    /**
     * @param CUST_SCHE_NOTICE_TIME_LABEL 설정할 CUST_SCHE_NOTICE_TIME_LABEL
     */
    public void setCUST_SCHE_NOTICE_TIME_LABEL(String CUST_SCHE_NOTICE_TIME_LABEL) {
        this.CUST_SCHE_NOTICE_TIME_LABEL = CUST_SCHE_NOTICE_TIME_LABEL;
    }

    /**
     * @param CUST_NO 설정할 CUST_NO
     */
    public void setCUST_NO(String CUST_NO) {
        this.CUST_NO = CUST_NO;
    }

    /**
     * @param CUST_SCHE_TO_DT 설정할 CUST_SCHE_TO_DT
     */
    public void setCUST_SCHE_TO_DT(String CUST_SCHE_TO_DT) {
        // The end date also exists split into CUST_SCHE_TO_YEAR, CUST_SCHE_TO_MONTH and
        // CUST_SCHE_TO_DAY. Nothing here derives one form from the other, so update all four
        // together or they drift apart.
        this.CUST_SCHE_TO_DT = CUST_SCHE_TO_DT;
    }

    /**
     * @return CUST_SCHE_FROM_DT
     */
    public String getCUST_SCHE_FROM_DT() {
        return CUST_SCHE_FROM_DT;
    }

    /**
     * @return CUST_SCHE_NOTICE_USE_YN
     */
    public String getCUST_SCHE_NOTICE_USE_YN() {
        return CUST_SCHE_NOTICE_USE_YN;
    }

    /**
     * @param CUST_SCHE_FROM_DT 설정할 CUST_SCHE_FROM_DT
     */
    public void setCUST_SCHE_FROM_DT(String CUST_SCHE_FROM_DT) {
        // The start date has no split year, month and day fields, unlike the end date. Only this
        // single string carries it.
        this.CUST_SCHE_FROM_DT = CUST_SCHE_FROM_DT;
    }

    /**
     * @param CUST_SCHE_CYCLE_CD 설정할 CUST_SCHE_CYCLE_CD
     */
    public void setCUST_SCHE_CYCLE_CD(String CUST_SCHE_CYCLE_CD) {
        this.CUST_SCHE_CYCLE_CD = CUST_SCHE_CYCLE_CD;
    }

    /**
     * @return CUST_SCHE_TO_YEAR
     */
    public String getCUST_SCHE_TO_YEAR() {
        return CUST_SCHE_TO_YEAR;
    }

}
