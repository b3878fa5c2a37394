/*
 * Holds one record as a flat set of String properties, plus a static character decoder that shares
 * no state with the record. Each getter and setter returns or stores its field unchanged, with no
 * parsing, validation or defaults, so a field never set reads as null. Three fields are also
 * public, so they can be read or written directly as well as through their accessors. The decode
 * method and its two aliases build a new String from a String argument by XOR-ing each character
 * with one of two constants, chosen by its distance from the end.
 */
package kr.co.bratavex.omb.api.retrofit;

/**
 * No constructor is declared, so instances come from the implicit no-argument constructor. They
 * start with every field null and are filled by setters or by direct field access; nothing makes
 * an instance immutable once filled.
 */
public class HoldDpstAccList1 {
    /**
     * Every value is kept as the raw String it was given. None is converted to a number, date or
     * boolean here, so callers must parse values themselves and allow for null.
     */
    private   String accAnwDcd;
    private   String accBal;
    private   String accNm;
    private   String accNo;
    private   String accNoFmt;
    private   String accPrdNm;
    private   String accSbjCd;
    private   String accTypCd;
    private   String accountSeq;
    private   String actUrl;
    private   String addPamCanAmt;
    private   String addtPamtCanYn;
    private   String afDueDt;
    private   String alPamtDgr;
    private   String allPskbAccYn;
    private   String anwDt;
    private   String bankCodeNm;
    private   String bankCodeStd;
    private   String bankImgUrl;
    private   String branNo;
    private   String cashCardIsuYn;
    private   String cashCardLoseYn;
    private   String chkCardIsuYn;
    private   String chkCardLoseYn;
    private   String color;
    private   String dpstCltrLnCanAmt1;
    private   String dpstCltrLnCanAmt2;
    private   String dpstCltrLnCanYn;
    private   String dpstCoctCanYn;
    private   String dpstIntAmt;
    private   String dueAutoCloseAccNo;
    private   String dueAutoCloseBankCd;
    private   String dueAutoCloseYn;
    private   String dueAutoRedpsYn;
    private   String dueDt;
    private   String efStopAccYn;
    private   String fastSrvcStopYn;
    private   String inRate1;
    private   String intMthtDcd;
    private   String intnPskbCnvCanYn;
    private   String intnPskbYn;
    private   String lftmAccNo;
    /**
     * Public like trnfUsableMsg and trnfUsableYn, so code can change it without going through
     * setLotiImg; both routes write this same field.
     */
    public   String lotiImg;
    private   String lstTrxDt;
    private   String monLmtAmt;
    private   String newAccCnvYn;
    private   String oldAccHoldYn;
    private   String oldAccNo;
    private   String openResUrl;
    private   String pamtAmt;
    private   String pamtDt;
    private   String pamtPrdcd;
    private   String payCanBal;
    private   String prdCd;
    private   String primDcd;
    private   String psbkIssuYn;
    private   String psbkLoseYn;
    private   String reChkPrvtInfoColusUrl;
    private   String reChkPrvtInfoColusYn;
    private   String reChkfincTrxInfoUrl;
    private   String reChkfincTrxInfoYn;
    private   String rsvgTypCd;
    private   String sealLossYn;
    private   String spltPaymNotm;
    private   String totPamtDgr;
    private   String trasferUrl;
    private   String trxPrseUrl;
    private   String trnfStopYn;
    /**
     * Public, so getTrnfUsableMsg returns whatever was last written, whether by setTrnfUsableMsg
     * or by direct assignment.
     */
    public   String trnfUsableMsg;
    public   String trnfUsableYn;
    private   String trxStopStrDt;
    private   String withdrawAccYn;

    /**
     * Stores the argument as given, so null or an empty String replaces any earlier value; nothing
     * checks that it is numeric or unique.
     */
    public void setAccountSeq(String accountSeq) {
        this.accountSeq = accountSeq;
    }

    /**
     * Returns null until setOldAccNo is called or the field is filled some other way, for example
     * by reflection.
     */
    public String getOldAccNo() {
        return this.oldAccNo;
    }

    public void setAccSbjCd(String accSbjCd) {
        this.accSbjCd = accSbjCd;
    }

    public String getAccNm() {
        return this.accNm;
    }

    public void setPrimDcd(String primDcd) {
        this.primDcd = primDcd;
    }

    /**
     * Returns the stored text unchanged. Any arithmetic use needs parsing by the caller, which
     * must also handle null and non-numeric text.
     */
    public String getInRate1() {
        return this.inRate1;
    }

    public String getSealLossYn() {
        return this.sealLossYn;
    }

    public void setRsvgTypCd(String rsvgTypCd) {
        this.rsvgTypCd = rsvgTypCd;
    }

    public void setAnwDt(String anwDt) {
        this.anwDt = anwDt;
    }

    public void setAccNoFmt(String accNoFmt) {
        this.accNoFmt = accNoFmt;
    }

    public String getReChkfincTrxInfoYn() {
        return this.reChkfincTrxInfoYn;
    }

    public void setAfDueDt(String afDueDt) {
        this.afDueDt = afDueDt;
    }

    /**
     * Reads the public trnfUsableYn field, so it reflects direct assignments as well as calls to
     * setTrnfUsableYn.
     */
    public String getTrnfUsableYn() {
        return this.trnfUsableYn;
    }

    public String getAccSbjCd() {
        return this.accSbjCd;
    }

    public String getColor() {
        return this.color;
    }

    public void setSpltPaymNotm(String spltPaymNotm) {
        this.spltPaymNotm = spltPaymNotm;
    }

    public void setReChkPrvtInfoColusUrl(String reChkPrvtInfoColusUrl) {
        this.reChkPrvtInfoColusUrl = reChkPrvtInfoColusUrl;
    }

    public String getIntMthtDcd() {
        return this.intMthtDcd;
    }

    public void setBankImgUrl(String bankImgUrl) {
        this.bankImgUrl = bankImgUrl;
    }

    public String getPamtAmt() {
        return this.pamtAmt;
    }

    public void setLstTrxDt(String lstTrxDt) {
        this.lstTrxDt = lstTrxDt;
    }

    public String getNewAccCnvYn() {
        return this.newAccCnvYn;
    }

    public String getLftmAccNo() {
        return this.lftmAccNo;
    }

    public String getDueAutoCloseBankCd() {
        return this.dueAutoCloseBankCd;
    }

    public String getPamtDt() {
        return this.pamtDt;
    }

    public String getAccountSeq() {
        return this.accountSeq;
    }

    public void setAccPrdNm(String accPrdNm) {
        this.accPrdNm = accPrdNm;
    }

    public String getDpstCoctCanYn() {
        return this.dpstCoctCanYn;
    }

    public void setDueAutoRedpsYn(String dueAutoRedpsYn) {
        this.dueAutoRedpsYn = dueAutoRedpsYn;
    }

    public void setReChkPrvtInfoColusYn(String reChkPrvtInfoColusYn) {
        this.reChkPrvtInfoColusYn = reChkPrvtInfoColusYn;
    }

    public void setFastSrvcStopYn(String fastSrvcStopYn) {
        this.fastSrvcStopYn = fastSrvcStopYn;
    }

    public void setReChkfincTrxInfoYn(String reChkfincTrxInfoYn) {
        this.reChkfincTrxInfoYn = reChkfincTrxInfoYn;
    }

    public void setAccNo(String accNo) {
        this.accNo = accNo;
    }

    public void setTrasferUrl(String trasferUrl) {
        this.trasferUrl = trasferUrl;
    }

    public String getAddtPamtCanYn() {
        return this.addtPamtCanYn;
    }

    /** The account's transfer-limit page. */
    public String getTrxPrseUrl() {
        // Returns whatever string was stored in trxPrseUrl, unchanged, or null if nothing was.
        return this.trxPrseUrl;
    }

    public String getTrasferUrl() {
        return this.trasferUrl;
    }

    public void setPrdCd(String prdCd) {
        this.prdCd = prdCd;
    }

    public String getBankImgUrl() {
        return this.bankImgUrl;
    }

    public void setAlPamtDgr(String alPamtDgr) {
        this.alPamtDgr = alPamtDgr;
    }

    public String getTotPamtDgr() {
        return this.totPamtDgr;
    }

    public void setBankCodeNm(String bankCodeNm) {
        this.bankCodeNm = bankCodeNm;
    }

    public void setAddPamCanAmt(String addPamCanAmt) {
        this.addPamCanAmt = addPamCanAmt;
    }

    public void setOldAccNo(String oldAccNo) {
        this.oldAccNo = oldAccNo;
    }

    public String getMonLmtAmt() {
        return this.monLmtAmt;
    }

    public void setPsbkIssuYn(String psbkIssuYn) {
        this.psbkIssuYn = psbkIssuYn;
    }

    /**
     * Independent of dpstCltrLnCanAmt1; nothing in this class keeps the two amounts in step or
     * checks one against the other.
     */
    public void setDpstCltrLnCanAmt2(String dpstCltrLnCanAmt2) {
        this.dpstCltrLnCanAmt2 = dpstCltrLnCanAmt2;
    }

    public void setOldAccHoldYn(String oldAccHoldYn) {
        this.oldAccHoldYn = oldAccHoldYn;
    }

    public String getEfStopAccYn() {
        return this.efStopAccYn;
    }

    public String getPrimDcd() {
        return this.primDcd;
    }

    public void setEfStopAccYn(String efStopAccYn) {
        this.efStopAccYn = efStopAccYn;
    }

    public String getAccNo() {
        return this.accNo;
    }

    public String getChkCardIsuYn() {
        return this.chkCardIsuYn;
    }

    public void setWithdrawAccYn(String withdrawAccYn) {
        this.withdrawAccYn = withdrawAccYn;
    }

    public void setDueDt(String dueDt) {
        this.dueDt = dueDt;
    }

    public void setCashCardLoseYn(String cashCardLoseYn) {
        this.cashCardLoseYn = cashCardLoseYn;
    }

    /**
     * Stored separately from dueAutoCloseBankCd and dueAutoCloseYn. The class does not require the
     * three to be set together or to agree.
     */
    public void setDueAutoCloseAccNo(String dueAutoCloseAccNo) {
        this.dueAutoCloseAccNo = dueAutoCloseAccNo;
    }

    public void setChkCardLoseYn(String chkCardLoseYn) {
        this.chkCardLoseYn = chkCardLoseYn;
    }

    public String getDueAutoCloseAccNo() {
        return this.dueAutoCloseAccNo;
    }

    public void setDpstCltrLnCanYn(String dpstCltrLnCanYn) {
        this.dpstCltrLnCanYn = dpstCltrLnCanYn;
    }

    public String getBranNo() {
        return this.branNo;
    }

    public void setLftmAccNo(String lftmAccNo) {
        this.lftmAccNo = lftmAccNo;
    }

    public String getDueAutoRedpsYn() {
        return this.dueAutoRedpsYn;
    }

    public String getDpstCltrLnCanAmt2() {
        return this.dpstCltrLnCanAmt2;
    }

    /**
     * Same effect as assigning the public lotiImg field directly; the last write from either route
     * wins.
     */
    public void setLotiImg(String lotiImg) {
        this.lotiImg = lotiImg;
    }

    public void setTrnfUsableMsg(String trnfUsableMsg) {
        this.trnfUsableMsg = trnfUsableMsg;
    }

    public void setPamtAmt(String pamtAmt) {
        this.pamtAmt = pamtAmt;
    }

    public String getTrnfUsableMsg() {
        return this.trnfUsableMsg;
    }

    public String getAfDueDt() {
        return this.afDueDt;
    }

    public void setPayCanBal(String payCanBal) {
        this.payCanBal = payCanBal;
    }

    public void setAllPskbAccYn(String allPskbAccYn) {
        this.allPskbAccYn = allPskbAccYn;
    }

    public void setPamtPrdcd(String pamtPrdcd) {
        this.pamtPrdcd = pamtPrdcd;
    }

    public void setReChkfincTrxInfoUrl(String reChkfincTrxInfoUrl) {
        this.reChkfincTrxInfoUrl = reChkfincTrxInfoUrl;
    }

    public String getIntnPskbCnvCanYn() {
        return this.intnPskbCnvCanYn;
    }

    public void setInRate1(String inRate1) {
        this.inRate1 = inRate1;
    }

    public String getDpstCltrLnCanAmt1() {
        return this.dpstCltrLnCanAmt1;
    }

    public String getIntnPskbYn() {
        return this.intnPskbYn;
    }

    public String getPayCanBal() {
        return this.payCanBal;
    }

    public String getReChkfincTrxInfoUrl() {
        return this.reChkfincTrxInfoUrl;
    }

    public String getBankCodeNm() {
        return this.bankCodeNm;
    }

    public String getPsbkLoseYn() {
        return this.psbkLoseYn;
    }

    /**
     * Returns text, not a number, so ordering by String comparison differs from numeric order: "9"
     * sorts after "10".
     */
    public String getAccBal() {
        return this.accBal;
    }

    public String getTrnfStopYn() {
        return this.trnfStopYn;
    }

    public String getLstTrxDt() {
        return this.lstTrxDt;
    }

    public String getWithdrawAccYn() {
        return this.withdrawAccYn;
    }

    public String getCashCardLoseYn() {
        return this.cashCardLoseYn;
    }

    public void setAccNm(String accNm) {
        this.accNm = accNm;
    }

    public String getAccNoFmt() {
        return this.accNoFmt;
    }

    public void setChkCardIsuYn(String chkCardIsuYn) {
        this.chkCardIsuYn = chkCardIsuYn;
    }

    public String getSpltPaymNotm() {
        return this.spltPaymNotm;
    }

    public void setPsbkLoseYn(String psbkLoseYn) {
        this.psbkLoseYn = psbkLoseYn;
    }

    public void setTrnfUsableYn(String trnfUsableYn) {
        this.trnfUsableYn = trnfUsableYn;
    }

    public void setAccTypCd(String accTypCd) {
        this.accTypCd = accTypCd;
    }

    public void setTrxStopStrDt(String trxStopStrDt) {
        this.trxStopStrDt = trxStopStrDt;
    }

    public String getAccTypCd() {
        return this.accTypCd;
    }

    public void setAccBal(String accBal) {
        this.accBal = accBal;
    }

    public String getDpstCltrLnCanYn() {
        return this.dpstCltrLnCanYn;
    }

    public void setOpenResUrl(String openResUrl) {
        this.openResUrl = openResUrl;
    }

    public String getAddPamCanAmt() {
        return this.addPamCanAmt;
    }

    public String getAlPamtDgr() {
        return this.alPamtDgr;
    }

    public void setDpstCoctCanYn(String dpstCoctCanYn) {
        this.dpstCoctCanYn = dpstCoctCanYn;
    }

    public void setIntMthtDcd(String intMthtDcd) {
        this.intMthtDcd = intMthtDcd;
    }

    public String getReChkPrvtInfoColusYn() {
        return this.reChkPrvtInfoColusYn;
    }

    /**
     * Returned as stored; no date format is enforced, so any parsing or comparison belongs to the
     * caller.
     */
    public String getDueDt() {
        return this.dueDt;
    }

    public String getLotiImg() {
        return this.lotiImg;
    }

    public String getAnwDt() {
        return this.anwDt;
    }

    public String getActUrl() {
        return this.actUrl;
    }

    public void setTotPamtDgr(String totPamtDgr) {
        this.totPamtDgr = totPamtDgr;
    }

    public void setIntnPskbCnvCanYn(String intnPskbCnvCanYn) {
        this.intnPskbCnvCanYn = intnPskbCnvCanYn;
    }

    public void setIntnPskbYn(String intnPskbYn) {
        this.intnPskbYn = intnPskbYn;
    }

    public String getFastSrvcStopYn() {
        return this.fastSrvcStopYn;
    }

    public void setDpstIntAmt(String dpstIntAmt) {
        this.dpstIntAmt = dpstIntAmt;
    }

    public void setDueAutoCloseYn(String dueAutoCloseYn) {
        this.dueAutoCloseYn = dueAutoCloseYn;
    }

    public void setSealLossYn(String sealLossYn) {
        this.sealLossYn = sealLossYn;
    }

    public void setAccAnwDcd(String accAnwDcd) {
        this.accAnwDcd = accAnwDcd;
    }

    public String getOldAccHoldYn() {
        return this.oldAccHoldYn;
    }

    public void setActUrl(String actUrl) {
        this.actUrl = actUrl;
    }

    public String getDueAutoCloseYn() {
        return this.dueAutoCloseYn;
    }

    public void setPamtDt(String pamtDt) {
        this.pamtDt = pamtDt;
    }

    public String getCashCardIsuYn() {
        return this.cashCardIsuYn;
    }

    public void setBranNo(String branNo) {
        this.branNo = branNo;
    }

    public void setBankCodeStd(String bankCodeStd) {
        this.bankCodeStd = bankCodeStd;
    }

    public void setNewAccCnvYn(String newAccCnvYn) {
        this.newAccCnvYn = newAccCnvYn;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getAllPskbAccYn() {
        return this.allPskbAccYn;
    }

    public String getPamtPrdcd() {
        return this.pamtPrdcd;
    }

    public String getChkCardLoseYn() {
        return this.chkCardLoseYn;
    }

    public void setAddtPamtCanYn(String addtPamtCanYn) {
        this.addtPamtCanYn = addtPamtCanYn;
    }

    public String getTrxStopStrDt() {
        return this.trxStopStrDt;
    }

    public String getReChkPrvtInfoColusUrl() {
        return this.reChkPrvtInfoColusUrl;
    }

    public void setCashCardIsuYn(String cashCardIsuYn) {
        this.cashCardIsuYn = cashCardIsuYn;
    }

    public String getDpstIntAmt() {
        return this.dpstIntAmt;
    }

    public String getPsbkIssuYn() {
        return this.psbkIssuYn;
    }

    public void setDueAutoCloseBankCd(String dueAutoCloseBankCd) {
        this.dueAutoCloseBankCd = dueAutoCloseBankCd;
    }

    public String getAccAnwDcd() {
        return this.accAnwDcd;
    }

    public void setDpstCltrLnCanAmt1(String dpstCltrLnCanAmt1) {
        this.dpstCltrLnCanAmt1 = dpstCltrLnCanAmt1;
    }

    public String getRsvgTypCd() {
        return this.rsvgTypCd;
    }

    public void setMonLmtAmt(String monLmtAmt) {
        this.monLmtAmt = monLmtAmt;
    }

    public void setTrnfStopYn(String trnfStopYn) {
        this.trnfStopYn = trnfStopYn;
    }

    public String getBankCodeStd() {
        return this.bankCodeStd;
    }

    public String getAccPrdNm() {
        return this.accPrdNm;
    }

    public String getOpenResUrl() {
        return this.openResUrl;
    }

    /**
     * Last accessor. Like the rest, it returns the field with no copy or conversion, which is safe
     * for a String because Strings cannot be changed.
     */
    public String getPrdCd() {
        return this.prdCd;
    }

    // Walks the string from its end, XOR-ing characters alternately with 100 and 3.
    public static String decode(Object x) {
    	// The unchecked cast throws ClassCastException for a non-String argument. A null argument
    	// passes the cast but makes length() throw NullPointerException.
    	String encoded = ((String) x); 
    	// The output has the input's length and each slot is written exactly once, so the result
    	// is a position-by-position transform.
    	char[] dt = new char[encoded.length()];
    	// The cursor starts at the last index. For an empty input this is -1, the loop never runs,
    	// and an empty String is returned from the final line.
    	int length = encoded.length() - 1;
        while (length >= 0) {
            // Index of the partner character just before the cursor. Each pass handles that pair,
            // and the cursor then moves back by two.
            int length2 = length - 1;
            // The cursor always sits at the last index or an even distance from it, so these
            // positions always take 100. For a three-character input, indices 2 and 0 take 100 and
            // index 1 takes 3. For 'A' (65) at index 2, 65 ^ 100 = 37.
            dt[length] = (char) (encoded.charAt(length) ^ 100);
            // Fails only when the cursor was already at index 0, which happens for odd lengths.
            // Every slot is filled by then, so the method returns early.
            if (length2 >= 0) {
                length = length2 - 1;
                // For a four-character input, indices 3 and 1 take 100 and indices 2 and 0 take 3.
                // After index 0 the cursor becomes -2, which ends the loop.
                dt[length2] = (char) (encoded.charAt(length2) ^ 3);
            } else {
                return new String(dt);
            }
        }
        // Reached for even lengths and for the empty string, since odd lengths return inside the
        // loop. Each position's key depends only on the length, so decoding the output again
        // restores the input.
        return new String(dt);
    }

    /** The same decoder as decode, under the name its callers use. */
    public static String decodeString(Object value) {
        // Adds no null handling of its own, so a null or non-String value fails here with the
        // exceptions decode throws.
        return decode(value);
    }

    /** The same decoder as decode, under the name its callers use. */
    public static String decodeXorString(Object value) {
        // Delegates with no extra checks, so any change to decode changes all three entry points
        // together.
        return decode(value);
    }
}
