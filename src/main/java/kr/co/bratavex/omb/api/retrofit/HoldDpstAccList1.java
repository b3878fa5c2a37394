package kr.co.bratavex.omb.api.retrofit;

/**
 * Plain holder for one account entry. Every value, including amounts, rates, dates and the fields
 * ending in Yn, is kept as a String exactly as set, with no parsing, trimming or validation.
 * Setters store whatever reference they get, null included. Equality is Object identity, since
 * neither equals nor hashCode is overridden here.
 */
public class HoldDpstAccList1 {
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
     * Public as well as exposed through getLotiImg and setLotiImg, so it can be read or written
     * directly. Renaming it or changing its type affects that direct access, not only the
     * accessors.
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
     * Public like trnfUsableYn below, so code can set it without going through setTrnfUsableMsg.
     */
    public   String trnfUsableMsg;
    /**
     * Public as well as exposed through getTrnfUsableYn and setTrnfUsableYn.
     */
    public   String trnfUsableYn;
    private   String trxStopStrDt;
    private   String withdrawAccYn;

    public void setAccountSeq(String accountSeq2) {
        this.accountSeq = accountSeq2;
    }

    public String getOldAccNo() {
        return this.oldAccNo;
    }

    public void setAccSbjCd(String accSbjCd2) {
        this.accSbjCd = accSbjCd2;
    }

    public String getAccNm() {
        return this.accNm;
    }

    public void setPrimDcd(String primDcd2) {
        this.primDcd = primDcd2;
    }

    public String getInRate1() {
        return this.inRate1;
    }

    public String getSealLossYn() {
        return this.sealLossYn;
    }

    public void setRsvgTypCd(String rsvgTypCd2) {
        this.rsvgTypCd = rsvgTypCd2;
    }

    public void setAnwDt(String anwDt2) {
        this.anwDt = anwDt2;
    }

    public void setAccNoFmt(String accNoFmt2) {
        this.accNoFmt = accNoFmt2;
    }

    public String getReChkfincTrxInfoYn() {
        return this.reChkfincTrxInfoYn;
    }

    public void setAfDueDt(String afDueDt2) {
        this.afDueDt = afDueDt2;
    }

    public String getTrnfUsableYn() {
        return this.trnfUsableYn;
    }

    public String getAccSbjCd() {
        return this.accSbjCd;
    }

    public String getColor() {
        return this.color;
    }

    public void setSpltPaymNotm(String spltPaymNotm2) {
        this.spltPaymNotm = spltPaymNotm2;
    }

    public void setReChkPrvtInfoColusUrl(String reChkPrvtInfoColusUrl2) {
        this.reChkPrvtInfoColusUrl = reChkPrvtInfoColusUrl2;
    }

    public String getIntMthtDcd() {
        return this.intMthtDcd;
    }

    public void setBankImgUrl(String bankImgUrl2) {
        this.bankImgUrl = bankImgUrl2;
    }

    public String getPamtAmt() {
        return this.pamtAmt;
    }

    public void setLstTrxDt(String lstTrxDt2) {
        this.lstTrxDt = lstTrxDt2;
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

    public void setAccPrdNm(String accPrdNm2) {
        this.accPrdNm = accPrdNm2;
    }

    public String getDpstCoctCanYn() {
        return this.dpstCoctCanYn;
    }

    public void setDueAutoRedpsYn(String dueAutoRedpsYn2) {
        this.dueAutoRedpsYn = dueAutoRedpsYn2;
    }

    public void setReChkPrvtInfoColusYn(String reChkPrvtInfoColusYn2) {
        this.reChkPrvtInfoColusYn = reChkPrvtInfoColusYn2;
    }

    public void setFastSrvcStopYn(String fastSrvcStopYn2) {
        this.fastSrvcStopYn = fastSrvcStopYn2;
    }

    public void setReChkfincTrxInfoYn(String reChkfincTrxInfoYn2) {
        this.reChkfincTrxInfoYn = reChkfincTrxInfoYn2;
    }

    public void setAccNo(String accNo2) {
        this.accNo = accNo2;
    }

    public void setTrasferUrl(String trasferUrl2) {
        this.trasferUrl = trasferUrl2;
    }

    public String getAddtPamtCanYn() {
        return this.addtPamtCanYn;
    }

    /** The account's transfer-limit page. */
    public String getTrxPrseUrl() {
        return this.trxPrseUrl;
    }

    public String getTrasferUrl() {
        return this.trasferUrl;
    }

    public void setPrdCd(String prdCd2) {
        this.prdCd = prdCd2;
    }

    public String getBankImgUrl() {
        return this.bankImgUrl;
    }

    public void setAlPamtDgr(String alPamtDgr2) {
        this.alPamtDgr = alPamtDgr2;
    }

    public String getTotPamtDgr() {
        return this.totPamtDgr;
    }

    public void setBankCodeNm(String bankCodeNm2) {
        this.bankCodeNm = bankCodeNm2;
    }

    public void setAddPamCanAmt(String addPamCanAmt2) {
        this.addPamCanAmt = addPamCanAmt2;
    }

    public void setOldAccNo(String oldAccNo2) {
        this.oldAccNo = oldAccNo2;
    }

    public String getMonLmtAmt() {
        return this.monLmtAmt;
    }

    public void setPsbkIssuYn(String psbkIssuYn2) {
        this.psbkIssuYn = psbkIssuYn2;
    }

    public void setDpstCltrLnCanAmt2(String dpstCltrLnCanAmt22) {
        this.dpstCltrLnCanAmt2 = dpstCltrLnCanAmt22;
    }

    public void setOldAccHoldYn(String oldAccHoldYn2) {
        this.oldAccHoldYn = oldAccHoldYn2;
    }

    public String getEfStopAccYn() {
        return this.efStopAccYn;
    }

    public String getPrimDcd() {
        return this.primDcd;
    }

    public void setEfStopAccYn(String efStopAccYn2) {
        this.efStopAccYn = efStopAccYn2;
    }

    public String getAccNo() {
        return this.accNo;
    }

    public String getChkCardIsuYn() {
        return this.chkCardIsuYn;
    }

    public void setWithdrawAccYn(String withdrawAccYn2) {
        this.withdrawAccYn = withdrawAccYn2;
    }

    public void setDueDt(String dueDt2) {
        this.dueDt = dueDt2;
    }

    public void setCashCardLoseYn(String cashCardLoseYn2) {
        this.cashCardLoseYn = cashCardLoseYn2;
    }

    public void setDueAutoCloseAccNo(String dueAutoCloseAccNo2) {
        this.dueAutoCloseAccNo = dueAutoCloseAccNo2;
    }

    public void setChkCardLoseYn(String chkCardLoseYn2) {
        this.chkCardLoseYn = chkCardLoseYn2;
    }

    public String getDueAutoCloseAccNo() {
        return this.dueAutoCloseAccNo;
    }

    public void setDpstCltrLnCanYn(String dpstCltrLnCanYn2) {
        this.dpstCltrLnCanYn = dpstCltrLnCanYn2;
    }

    public String getBranNo() {
        return this.branNo;
    }

    public void setLftmAccNo(String lftmAccNo2) {
        this.lftmAccNo = lftmAccNo2;
    }

    public String getDueAutoRedpsYn() {
        return this.dueAutoRedpsYn;
    }

    public String getDpstCltrLnCanAmt2() {
        return this.dpstCltrLnCanAmt2;
    }

    public void setLotiImg(String lotiImg2) {
        this.lotiImg = lotiImg2;
    }

    public void setTrnfUsableMsg(String trnfUsableMsg2) {
        this.trnfUsableMsg = trnfUsableMsg2;
    }

    public void setPamtAmt(String pamtAmt2) {
        this.pamtAmt = pamtAmt2;
    }

    public String getTrnfUsableMsg() {
        return this.trnfUsableMsg;
    }

    public String getAfDueDt() {
        return this.afDueDt;
    }

    public void setPayCanBal(String payCanBal2) {
        this.payCanBal = payCanBal2;
    }

    public void setAllPskbAccYn(String allPskbAccYn2) {
        this.allPskbAccYn = allPskbAccYn2;
    }

    public void setPamtPrdcd(String pamtPrdcd2) {
        this.pamtPrdcd = pamtPrdcd2;
    }

    public void setReChkfincTrxInfoUrl(String reChkfincTrxInfoUrl2) {
        this.reChkfincTrxInfoUrl = reChkfincTrxInfoUrl2;
    }

    public String getIntnPskbCnvCanYn() {
        return this.intnPskbCnvCanYn;
    }

    public void setInRate1(String inRate12) {
        this.inRate1 = inRate12;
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

    public void setAccNm(String accNm2) {
        this.accNm = accNm2;
    }

    public String getAccNoFmt() {
        return this.accNoFmt;
    }

    public void setChkCardIsuYn(String chkCardIsuYn2) {
        this.chkCardIsuYn = chkCardIsuYn2;
    }

    public String getSpltPaymNotm() {
        return this.spltPaymNotm;
    }

    public void setPsbkLoseYn(String psbkLoseYn2) {
        this.psbkLoseYn = psbkLoseYn2;
    }

    public void setTrnfUsableYn(String trnfUsableYn2) {
        this.trnfUsableYn = trnfUsableYn2;
    }

    public void setAccTypCd(String accTypCd2) {
        this.accTypCd = accTypCd2;
    }

    public void setTrxStopStrDt(String trxStopStrDt2) {
        this.trxStopStrDt = trxStopStrDt2;
    }

    public String getAccTypCd() {
        return this.accTypCd;
    }

    public void setAccBal(String accBal2) {
        this.accBal = accBal2;
    }

    public String getDpstCltrLnCanYn() {
        return this.dpstCltrLnCanYn;
    }

    public void setOpenResUrl(String openResUrl2) {
        this.openResUrl = openResUrl2;
    }

    public String getAddPamCanAmt() {
        return this.addPamCanAmt;
    }

    public String getAlPamtDgr() {
        return this.alPamtDgr;
    }

    public void setDpstCoctCanYn(String dpstCoctCanYn2) {
        this.dpstCoctCanYn = dpstCoctCanYn2;
    }

    public void setIntMthtDcd(String intMthtDcd2) {
        this.intMthtDcd = intMthtDcd2;
    }

    public String getReChkPrvtInfoColusYn() {
        return this.reChkPrvtInfoColusYn;
    }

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

    public void setTotPamtDgr(String totPamtDgr2) {
        this.totPamtDgr = totPamtDgr2;
    }

    public void setIntnPskbCnvCanYn(String intnPskbCnvCanYn2) {
        this.intnPskbCnvCanYn = intnPskbCnvCanYn2;
    }

    public void setIntnPskbYn(String intnPskbYn2) {
        this.intnPskbYn = intnPskbYn2;
    }

    public String getFastSrvcStopYn() {
        return this.fastSrvcStopYn;
    }

    public void setDpstIntAmt(String dpstIntAmt2) {
        this.dpstIntAmt = dpstIntAmt2;
    }

    public void setDueAutoCloseYn(String dueAutoCloseYn2) {
        this.dueAutoCloseYn = dueAutoCloseYn2;
    }

    public void setSealLossYn(String sealLossYn2) {
        this.sealLossYn = sealLossYn2;
    }

    public void setAccAnwDcd(String accAnwDcd2) {
        this.accAnwDcd = accAnwDcd2;
    }

    public String getOldAccHoldYn() {
        return this.oldAccHoldYn;
    }

    public void setActUrl(String actUrl2) {
        this.actUrl = actUrl2;
    }

    public String getDueAutoCloseYn() {
        return this.dueAutoCloseYn;
    }

    public void setPamtDt(String pamtDt2) {
        this.pamtDt = pamtDt2;
    }

    public String getCashCardIsuYn() {
        return this.cashCardIsuYn;
    }

    public void setBranNo(String branNo2) {
        this.branNo = branNo2;
    }

    public void setBankCodeStd(String bankCodeStd2) {
        this.bankCodeStd = bankCodeStd2;
    }

    public void setNewAccCnvYn(String newAccCnvYn2) {
        this.newAccCnvYn = newAccCnvYn2;
    }

    public void setColor(String color2) {
        this.color = color2;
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

    public void setAddtPamtCanYn(String addtPamtCanYn2) {
        this.addtPamtCanYn = addtPamtCanYn2;
    }

    public String getTrxStopStrDt() {
        return this.trxStopStrDt;
    }

    public String getReChkPrvtInfoColusUrl() {
        return this.reChkPrvtInfoColusUrl;
    }

    public void setCashCardIsuYn(String cashCardIsuYn2) {
        this.cashCardIsuYn = cashCardIsuYn2;
    }

    public String getDpstIntAmt() {
        return this.dpstIntAmt;
    }

    public String getPsbkIssuYn() {
        return this.psbkIssuYn;
    }

    public void setDueAutoCloseBankCd(String dueAutoCloseBankCd2) {
        this.dueAutoCloseBankCd = dueAutoCloseBankCd2;
    }

    public String getAccAnwDcd() {
        return this.accAnwDcd;
    }

    public void setDpstCltrLnCanAmt1(String dpstCltrLnCanAmt12) {
        this.dpstCltrLnCanAmt1 = dpstCltrLnCanAmt12;
    }

    public String getRsvgTypCd() {
        return this.rsvgTypCd;
    }

    public void setMonLmtAmt(String monLmtAmt2) {
        this.monLmtAmt = monLmtAmt2;
    }

    public void setTrnfStopYn(String trnfStopYn2) {
        this.trnfStopYn = trnfStopYn2;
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

    public String getPrdCd() {
        return this.prdCd;
    }

    // Walks the string from its end, XOR-ing characters alternately with 100 and 3.
    public static String decode(Object x) {
    	// The argument must be a String. Any other type throws ClassCastException here. A null
    	// passes the cast but then throws NullPointerException at length().
    	String encoded = ((String) x); 
    	// The output always has the same length as the input. Each character differs from its
    	// source only in the low seven bits, because both keys are below 128.
    	char[] dt = new char[encoded.length()];
    	// Starts at the last index. For an empty string this is -1, so the loop is skipped and an
    	// empty string is returned.
    	int length = encoded.length() - 1;
        while (length >= 0) {
            // The partner index, one step nearer the start, which takes the other key.
            int length2 = length - 1;
            // Positions at an even distance from the end (last, last-2, and so on) always take
            // 100. For example, 'A' (65) becomes 65 ^ 100 = 37.
            dt[length] = (char) (encoded.charAt(length) ^ 100);
            // A negative partner means index 0 was just written with key 100. That only happens
            // for odd lengths, so the result is complete.
            if (length2 >= 0) {
                // Moves two places toward the start for the next pair.
                length = length2 - 1;
                // Positions at an odd distance from the end take 3. For example, 'A' (65) becomes
                // 65 ^ 3 = 66, 'B'. In a string of length 3, indices 2 and 0 use 100 and index 1
                // uses 3. In a string of length 4, indices 3 and 1 use 100 and indices 2 and 0 use
                // 3. Which key index 0 gets therefore depends on whether the length is odd or
                // even.
                dt[length2] = (char) (encoded.charAt(length2) ^ 3);
            } else {
                // Early exit for odd lengths. Without it, length would stay at -2 only by accident
                // of the loop test, and the partner write would be skipped anyway.
                return new String(dt);
            }
        }
        // Reached for even lengths, after index 0 was written with key 3 and length became -1, and
        // for the empty string. Because XOR is its own inverse and each key depends only on
        // distance from the end, passing the result back through decode returns the original text.
        return new String(dt);
    }

    /** The same decoder as decode, under the name its callers use. */
    public static String decodeString(Object value) {
        return decode(value);
    }

    /** The same decoder as decode, under the name its callers use. */
    public static String decodeXorString(Object value) {
        return decode(value);
    }
}
