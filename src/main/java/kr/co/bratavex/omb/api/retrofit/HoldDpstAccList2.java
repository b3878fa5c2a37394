/*
 * Holds one record of text values as a plain mutable object, with a private String field and a
 * public getter and setter for each value. Nothing is computed, parsed or checked: each setter
 * stores its argument as given, and each getter returns whatever was stored last, or null if its
 * setter was never called. No constructor is declared, so Java supplies a public no-argument one
 * and every field starts as null; tools that build objects by reflection can create and fill it
 * that way. Accessor pairs share no state, so setting one field never changes another.
 */
package kr.co.bratavex.omb.api.retrofit;

/**
 * No equals, hashCode or toString is declared, so instances compare by identity: two objects
 * holding the same values are not equal and act as different keys in a HashMap or HashSet, and
 * toString prints the class name and hash rather than any field. Fields are neither final nor
 * volatile and no method synchronizes, so an instance filled on one thread must reach other
 * threads through a synchronized hand-off, a volatile reference or a concurrent collection before
 * they can be sure to see every value.
 */
public class HoldDpstAccList2 {

    /**
     * Every field is a String, whatever its name suggests, so any conversion to another type is
     * left to callers, who must handle null, empty or malformed text themselves; nothing here
     * trims, parses or validates.
     */
    private String bankCodeStd;
    private String branNo;
    private String accNo;
    private String accSbjCd;
    private String oldAccNo;
    private String accNm;
    private String prdCd;
    private String rsvgTypCd;
    private String accBal;
    private String pamtAmt;
    private String dpstCltrLnCanYn;
    private String chkCardIsuYn;
    private String lstTrxDt;
    private String monLmtAmt;
    private String oldAccHoldYn;
    private String sealLossYn;
    private String addtPamtCanYn;
    private String allPskbAccYn;
    private String color;
    private String accAnwDcd;
    /**
     * dpstCltrLnCanAmt1 and dpstCltrLnCanAmt2 are separate fields with separate accessors; no code
     * here relates one to the other.
     */
    private String dpstCltrLnCanAmt1;
    private String dpstIntAmt;
    private String primDcd;
    private String intMthtDcd;
    private String accPrdNm;
    private String dpstCoctCanYn;
    private String cashCardLoseYn;
    private String dueDt;
    private String dueAutoCloseAccNo;
    private String psbkIssuYn;
    private String anwDt;
    private String totMonth;
    private String trnfStopYn;
    private String ingMonth;
    private String alPamtDgr;
    private String payCanBal;
    private String accountSeq;
    private String pamtDt;
    private String trxStopStrDt;
    private String afDueDt;
    private String pamtPrdcd;
    /**
     * The name trasferUrl is used identically in the field, getTrasferUrl and setTrasferUrl, so
     * mapping by name from outside data reaches it only under that exact spelling.
     */
    private String trasferUrl;
    private String addPamCanAmt;
    private String actUrl;
    private String dueAutoCloseYn;
    private String openResUrl;
    private String newAccCnvYn;
    private String cashCardIsuYn;
    private String totPamtDgr;
    private String psbkLoseYn;
    private String dueAutoRedpsYn;
    private String dpstCltrLnCanAmt2;
    private String lftmAccNo;
    private String inRate1;
    private String reChkfincTrxInfoYn;
    private String reChkfincTrxInfoUrl;

    private String reChkPrvtInfoColusYn;
    private String reChkPrvtInfoColusUrl;

    private String accTypCd;
    private String efStopAccYn;
    /**
     * Fields whose names end in Url are plain Strings rather than java.net.URI, so any text is
     * accepted when set and no syntax check happens until a caller parses it.
     */
    private String bankImgUrl;
    private String bankCodeNm;
    private String dueAutoCloseBankCd;

    private String intnPskbCnvCanYn;

    private String intnPskbYn;
    private String withdrawAccYn;
    /**
     * accNoFmt is kept apart from accNo: nothing here derives one from the other, so a caller that
     * changes one must also set the other if both are to match.
     */
    private String accNoFmt;

    private String balPigBtnYn;
    private String balPigUrl;
    private String walkingBtnYn;
    private String walkingBtnLink;
    private String fastSrvcStopYn;
    private String chkCardLoseYn;
    private String spltPaymNotm;


    /**
     * Each setter assigns its argument directly, null included, and replaces any earlier value;
     * calling it twice keeps only the second value.
     */
    public void setTrasferUrl(String trasferUrl) {
        this.trasferUrl = trasferUrl;
    }

    public void setOldAccNo(String oldAccNo) {
        this.oldAccNo = oldAccNo;
    }

    public void setLstTrxDt(String lstTrxDt) {
        this.lstTrxDt = lstTrxDt;
    }

    public void setAnwDt(String anwDt) {
        this.anwDt = anwDt;
    }

    public void setSpltPaymNotm(String spltPaymNotm) {
        this.spltPaymNotm = spltPaymNotm;
    }

    public void setPamtPrdcd(String pamtPrdcd) {
        this.pamtPrdcd = pamtPrdcd;
    }

    /**
     * Each getter returns the stored reference unchanged; before the matching setter runs, the
     * result is null.
     */
    public String getActUrl() {
        return actUrl;
    }

    public void setActUrl(String actUrl) {
        this.actUrl = actUrl;
    }

    public String getPamtPrdcd() {
        return pamtPrdcd;
    }

    public void setTotPamtDgr(String totPamtDgr) {
        this.totPamtDgr = totPamtDgr;
    }

    public void setTotMonth(String totMonth) {
        this.totMonth = totMonth;
    }

    public void setAfDueDt(String afDueDt) {
        this.afDueDt = afDueDt;
    }

    public void setDueAutoCloseYn(String dueAutoCloseYn) {
        this.dueAutoCloseYn = dueAutoCloseYn;
    }

    public void setAddPamCanAmt(String addPamCanAmt) {
        this.addPamCanAmt = addPamCanAmt;
    }

    public void setIngMonth(String ingMonth) {
        this.ingMonth = ingMonth;
    }

    public void setAccAnwDcd(String accAnwDcd) {
        this.accAnwDcd = accAnwDcd;
    }

    public void setAccNm(String accNm) {
        this.accNm = accNm;
    }

    public void setDueDt(String dueDt) {
        this.dueDt = dueDt;
    }

    public void setPamtAmt(String pamtAmt) {
        this.pamtAmt = pamtAmt;
    }

    /**
     * Writes primDcd, the field read by getPrimDcd, though the method name has an uppercase C;
     * JavaBeans naming derives the property primDCd from this setter and primDcd from the getter,
     * so tools that pair accessors by name see two different properties and may treat each as
     * having only one accessor.
     */
    public void setPrimDCd(String primDcd) {
        this.primDcd = primDcd;
    }

    public void setAccSbjCd(String accSbjCd) {
        this.accSbjCd = accSbjCd;
    }

    public void setDueAutoCloseAccNo(String dueAutoCloseAccNo) {
        this.dueAutoCloseAccNo = dueAutoCloseAccNo;
    }

    public void setChkCardIsuYn(String chkCardIsuYn) {
        this.chkCardIsuYn = chkCardIsuYn;
    }

    public void setCashCardIsuYn(String cashCardIsuYn) {
        this.cashCardIsuYn = cashCardIsuYn;
    }

    public void setNewAccCnvYn(String newAccCnvYn) {
        this.newAccCnvYn = newAccCnvYn;
    }

    public void setPayCanBal(String payCanBal) {
        this.payCanBal = payCanBal;
    }

    public void setAlPamtDgr(String alPamtDgr) {
        this.alPamtDgr = alPamtDgr;
    }

    public void setOpenResUrl(String openResUrl) {
        this.openResUrl = openResUrl;
    }

    /**
     * Returns the value stored through setPrimDCd; no method named setPrimDcd exists in this
     * class.
     */
    public String getPrimDcd() {
        return primDcd;
    }

    public String getAccSbjCd() {
        return accSbjCd;
    }

    public String getAddPamCanAmt() {
        return addPamCanAmt;
    }

    public String getIngMonth() {
        return ingMonth;
    }

    public String getTotMonth() {
        return totMonth;
    }

    public String getAfDueDt() {
        return afDueDt;
    }

    public String getDpstIntAmt() {
        return dpstIntAmt;
    }

    /**
     * Returns accNoFmt exactly as given to setAccNoFmt; it is not built from accNo here.
     */
    public String getAccNoFmt() {
        return accNoFmt;
    }

    public String getDueAutoCloseYn() {
        return dueAutoCloseYn;
    }

    /**
     * Stores the text as given; no arithmetic or range check is applied to it.
     */
    public void setAccBal(String accBal) {
        this.accBal = accBal;
    }

    public String getDpstCltrLnCanYn() {
        return dpstCltrLnCanYn;
    }

    public String getIntnPskbCnvCanYn() {
        return intnPskbCnvCanYn;
    }

    /**
     * lftmAccNo is held apart from accNo and oldAccNo; reading one says nothing about the others.
     */
    public String getLftmAccNo() {
        return lftmAccNo;
    }

    public String getDpstCltrLnCanAmt2() {
        return dpstCltrLnCanAmt2;
    }

    public void setLftmAccNo(String lftmAccNo) {
        this.lftmAccNo = lftmAccNo;
    }

    public String getTotPamtDgr() {
        return totPamtDgr;
    }

    public String getDueAutoRedpsYn() {
        return dueAutoRedpsYn;
    }

    public String getOpenResUrl() {
        return openResUrl;
    }

    public String getAddtPamtCanYn() {
        return addtPamtCanYn;
    }

    public String getNewAccCnvYn() {
        return newAccCnvYn;
    }

    public String getCashCardIsuYn() {
        return cashCardIsuYn;
    }

    public String getPamtDt() {
        return pamtDt;
    }

    public String getPayCanBal() {
        return payCanBal;
    }

    public String getAlPamtDgr() {
        return alPamtDgr;
    }

    public String getAllPskbAccYn() {
        return allPskbAccYn;
    }

    public String getSealLossYn() {
        return sealLossYn;
    }

    public String getDpstCltrLnCanAmt1() {
        return dpstCltrLnCanAmt1;
    }

    public String getOldAccHoldYn() {
        return oldAccHoldYn;
    }

    public String getReChkPrvtInfoColusUrl() {
        return reChkPrvtInfoColusUrl;
    }

    public String getOldAccNo() {
        return oldAccNo;
    }

    public String getAccTypCd() {
        return accTypCd;
    }

    public String getTrnfStopYn() {
        return trnfStopYn;
    }

    public String getDueDt() {
        return dueDt;
    }

    public String getFastSrvcStopYn() {
        return fastSrvcStopYn;
    }

    public String getDpstCoctCanYn() {
        return dpstCoctCanYn;
    }

    public String getColor() {
        return color;
    }

    public String getAccNm() {
        return accNm;
    }

    public String getRsvgTypCd() {
        return rsvgTypCd;
    }

    public String getAccNo() {
        return accNo;
    }

    public String getDueAutoCloseAccNo() {
        return dueAutoCloseAccNo;
    }

    public String getLstTrxDt() {
        return lstTrxDt;
    }

    public String getDueAutoCloseBankCd() {
        return dueAutoCloseBankCd;
    }

    public String getPamtAmt() {
        return pamtAmt;
    }

    public String getEfStopAccYn() {
        return efStopAccYn;
    }

    public String getPsbkIssuYn() {
        return psbkIssuYn;
    }

    public String getChkCardLoseYn() {
        return chkCardLoseYn;
    }

    public String getBranNo() {
        return branNo;
    }

    public String getMonLmtAmt() {
        return monLmtAmt;
    }

    public String getPrdCd() {
        return prdCd;
    }

    public String getAnwDt() {
        return anwDt;
    }

    public String getTrxStopStrDt() {
        return trxStopStrDt;
    }

    public String getPsbkLoseYn() {
        return psbkLoseYn;
    }

    public String getBalPigUrl() {
        return balPigUrl;
    }

    public String getAccPrdNm() {
        return accPrdNm;
    }

    public String getWalkingBtnYn() {
        return walkingBtnYn;
    }

    public String getAccAnwDcd() {
        return accAnwDcd;
    }

    public String getReChkPrvtInfoColusYn() {
        return reChkPrvtInfoColusYn;
    }

    public String getReChkfincTrxInfoYn() {
        return reChkfincTrxInfoYn;
    }

    public String getSpltPaymNotm() {
        return spltPaymNotm;
    }

    /**
     * inRate1 comes back as text, so any numeric use requires the caller to parse it and to decide
     * what null or an empty string means.
     */
    public String getInRate1() {
        return inRate1;
    }

    public String getBankCodeNm() {
        return bankCodeNm;
    }

    public String getReChkfincTrxInfoUrl() {
        return reChkfincTrxInfoUrl;
    }

    public String getChkCardIsuYn() {
        return chkCardIsuYn;
    }

    public String getAccountSeq() {
        return accountSeq;
    }

    /**
     * Comparing or summing values read from this getter needs parsing first; comparing the Strings
     * directly orders them by characters, so "9" sorts after "10".
     */
    public String getAccBal() {
        return accBal;
    }
    /**
     * Pairs with setTrasferUrl; both use the same spelling as the field.
     */
    public String getTrasferUrl() {
        return trasferUrl;
    }

    public String getIntnPskbYn() {
        return intnPskbYn;
    }

    /**
     * bankCodeStd and bankCodeNm are independent fields; setting one does not fill in the other.
     */
    public String getBankCodeStd() {
        return bankCodeStd;
    }


    public String getBalPigBtnYn() {
        return balPigBtnYn;
    }

    public String getWalkingBtnLink() {
        return walkingBtnLink;
    }

    public String getCashCardLoseYn() {
        return cashCardLoseYn;
    }

    public String getBankImgUrl() {
        return bankImgUrl;
    }

    public String getWithdrawAccYn() {
        return withdrawAccYn;
    }

    public String getIntMthtDcd() {
        return intMthtDcd;
    }

    /**
     * Fields whose names end in Yn accept any text, not only particular letters, so code that
     * tests them must decide how null, empty or unexpected values are treated.
     */
    public void setSealLossYn(String sealLossYn) {
        this.sealLossYn = sealLossYn;
    }

    public void setDpstIntAmt(String dpstIntAmt) {
        this.dpstIntAmt = dpstIntAmt;
    }

    public void setDueAutoRedpsYn(String dueAutoRedpsYn) {
        this.dueAutoRedpsYn = dueAutoRedpsYn;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setReChkPrvtInfoColusYn(String reChkPrvtInfoColusYn) {
        this.reChkPrvtInfoColusYn = reChkPrvtInfoColusYn;
    }

    public void setPamtDt(String pamtDt) {
        this.pamtDt = pamtDt;
    }

    public void setReChkfincTrxInfoUrl(String reChkfincTrxInfoUrl) {
        this.reChkfincTrxInfoUrl = reChkfincTrxInfoUrl;
    }

    public void setBalPigBtnYn(String balPigBtnYn) {
        this.balPigBtnYn = balPigBtnYn;
    }

    public void setBalPigUrl(String balPigUrl) {
        this.balPigUrl = balPigUrl;
    }

    public void setFastSrvcStopYn(String fastSrvcStopYn) {
        this.fastSrvcStopYn = fastSrvcStopYn;
    }

    public void setDpstCltrLnCanAmt2(String dpstCltrLnCanAmt2) {
        this.dpstCltrLnCanAmt2 = dpstCltrLnCanAmt2;
    }

    public void setMonLmtAmt(String monLmtAmt) {
        this.monLmtAmt = monLmtAmt;
    }

    public void setRsvgTypCd(String rsvgTypCd) {
        this.rsvgTypCd = rsvgTypCd;
    }

    public void setInRate1(String inRate1) {
        this.inRate1 = inRate1;
    }

    public void setWithdrawAccYn(String withdrawAccYn) {
        this.withdrawAccYn = withdrawAccYn;
    }

    public void setWalkingBtnYn(String walkingBtnYn) {
        this.walkingBtnYn = walkingBtnYn;
    }

    public void setBankImgUrl(String bankImgUrl) {
        this.bankImgUrl = bankImgUrl;
    }

    public void setTrnfStopYn(String trnfStopYn) {
        this.trnfStopYn = trnfStopYn;
    }

    public void setBankCodeNm(String bankCodeNm) {
        this.bankCodeNm = bankCodeNm;
    }

    public void setWalkingBtnLink(String walkingBtnLink) {
        this.walkingBtnLink = walkingBtnLink;
    }

    /**
     * Stores the code as given; it is not checked against bankCodeNm or bankImgUrl.
     */
    public void setBankCodeStd(String bankCodeStd) {
        this.bankCodeStd = bankCodeStd;
    }

    public void setDpstCltrLnCanYn(String dpstCltrLnCanYn) {
        this.dpstCltrLnCanYn = dpstCltrLnCanYn;
    }

    public void setIntMthtDcd(String intMthtDcd) {
        this.intMthtDcd = intMthtDcd;
    }

    public void setAccTypCd(String accTypCd) {
        this.accTypCd = accTypCd;
    }

    public void setDueAutoCloseBankCd(String dueAutoCloseBankCd) {
        this.dueAutoCloseBankCd = dueAutoCloseBankCd;
    }

    public void setPsbkIssuYn(String psbkIssuYn) {
        this.psbkIssuYn = psbkIssuYn;
    }

    /**
     * Independent of setDpstCltrLnCanAmt2; each amount field must be set on its own.
     */
    public void setDpstCltrLnCanAmt1(String dpstCltrLnCanAmt1) {
        this.dpstCltrLnCanAmt1 = dpstCltrLnCanAmt1;
    }

    public void setTrxStopStrDt(String trxStopStrDt) {
        this.trxStopStrDt = trxStopStrDt;
    }

    public void setCashCardLoseYn(String cashCardLoseYn) {
        this.cashCardLoseYn = cashCardLoseYn;
    }

    public void setBranNo(String branNo) {
        this.branNo = branNo;
    }

    /**
     * Does not touch accNo, so the two can hold unrelated values if only one is updated.
     */
    public void setAccNoFmt(String accNoFmt) {
        this.accNoFmt = accNoFmt;
    }

    public void setReChkPrvtInfoColusUrl(String reChkPrvtInfoColusUrl) {
        this.reChkPrvtInfoColusUrl = reChkPrvtInfoColusUrl;
    }

    public void setChkCardLoseYn(String chkCardLoseYn) {
        this.chkCardLoseYn = chkCardLoseYn;
    }

    public void setDpstCoctCanYn(String dpstCoctCanYn) {
        this.dpstCoctCanYn = dpstCoctCanYn;
    }

    public void setReChkfincTrxInfoYn(String reChkfincTrxInfoYn) {
        this.reChkfincTrxInfoYn = reChkfincTrxInfoYn;
    }

    public void setOldAccHoldYn(String oldAccHoldYn) {
        this.oldAccHoldYn = oldAccHoldYn;
    }

    public void setPrdCd(String prdCd) {
        this.prdCd = prdCd;
    }

    public void setEfStopAccYn(String efStopAccYn) {
        this.efStopAccYn = efStopAccYn;
    }

    /**
     * Does not touch accNoFmt or lftmAccNo; each must be set separately.
     */
    public void setAccNo(String accNo) {
        this.accNo = accNo;
    }

    public void setIntnPskbYn(String intnPskbYn) {
        this.intnPskbYn = intnPskbYn;
    }

    public void setIntnPskbCnvCanYn(String intnPskbCnvCanYn) {
        this.intnPskbCnvCanYn = intnPskbCnvCanYn;
    }

    public void setAddtPamtCanYn(String addtPamtCanYn) {
        this.addtPamtCanYn = addtPamtCanYn;
    }

    public void setAllPskbAccYn(String allPskbAccYn) {
        this.allPskbAccYn = allPskbAccYn;
    }

    public void setAccountSeq(String accountSeq) {
        this.accountSeq = accountSeq;
    }

    public void setPsbkLoseYn(String psbkLoseYn) {
        this.psbkLoseYn = psbkLoseYn;
    }

    /**
     * Like every setter here it returns void, so calls cannot be chained and each must be its own
     * statement.
     */
    public void setAccPrdNm(String accPrdNm) {
        this.accPrdNm = accPrdNm;
    }
}
