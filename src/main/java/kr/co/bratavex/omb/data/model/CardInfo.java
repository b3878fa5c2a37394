/*
 * Holds one card's data as private Strings with accessors, plus a public removeDiv flag. Every
 * getter returns its stored value except getQrTrnUrl, which returns qrTrnUrl passed through
 * DensityUtil.resolveUrl. The value read back may therefore differ from what setQrTrnUrl stored,
 * and the class has no other way to read the raw field.
 */
package kr.co.bratavex.omb.data.model;

import kr.co.bratavex.omb.nftf.utils.DensityUtil;

public class CardInfo {

    private String benefitUrl;
    private String cardAccNo;
    private String cardNo;
    private String cardPrdNm;
    private String cardUseListUrl;
    private String cashBackAmt;
    /**
     * encCardNo and encCardNo2 are stored and returned unchanged. Nothing here derives them from
     * cardNo or from each other, so the caller must keep all three in step.
     */
    private String encCardNo;
    private String encCardNo2;
    private String qrTrnUrl;
    private String qrUserYn;
    private String totAprvTatAmt;
    private String txtCont1;
    /**
     * removeDiv is public, has no accessor and starts false. This class never reads or writes it
     * after initialisation, so any change comes from direct field access by other code.
     */
    public boolean removeDiv = false;

    public void setTotAprvTatAmt(String str) {
        this.totAprvTatAmt = str;
    }

    public String getCardPrdNm() {
        return this.cardPrdNm;
    }

    public String getTxtCont1() {
        return this.txtCont1;
    }

    public String getBenefitUrl() {
        return this.benefitUrl;
    }

    public void setEncCardNo(String str) {
        this.encCardNo = str;
    }

    public void setEncCardNo2(String str) {
        this.encCardNo2 = str;
    }

    public String getCashBackAmt() {
        return this.cashBackAmt;
    }

    public void setQrUserYn(String str) {
        this.qrUserYn = str;
    }

    public String getCardNo() {
        return this.cardNo;
    }

    public String getTotAprvTatAmt() {
        return this.totAprvTatAmt;
    }

    public void setCardPrdNm(String str) {
        this.cardPrdNm = str;
    }

    public void setTxtCont1(String str) {
        this.txtCont1 = str;
    }

    public void setBenefitUrl(String str) {
        this.benefitUrl = str;
    }

    public void setCardAccNo(String str) {
        this.cardAccNo = str;
    }

    public String getEncCardNo2() {
        return this.encCardNo2;
    }

    public void setCardUseListUrl(String str) {
        this.cardUseListUrl = str;
    }

    public String getEncCardNo() {
        return this.encCardNo;
    }

    public String getQrUserYn() {
        return this.qrUserYn;
    }

    public void setQrTrnUrl(String str) {
        this.qrTrnUrl = str;
    }

    public String getCardAccNo() {
        return this.cardAccNo;
    }

    public String getCardUseListUrl() {
        return this.cardUseListUrl;
    }

    public String getQrTrnUrl() {
        // resolveUrl runs on every call rather than once in the setter. Each read hands it the
        // current qrTrnUrl, including null if setQrTrnUrl was never called.
        return DensityUtil.resolveUrl(this.qrTrnUrl);
    }

    public void setCardNo(String str) {
        this.cardNo = str;
    }

    public void setCashBackAmt(String str) {
        this.cashBackAmt = str;
    }
}
