package kr.co.bratavex.omb.data.main.home.ext;

import java.util.List;

/**
 * Home summary holding totals, messages and two history lists. All fields are public, so accessors
 * are optional and nothing is validated.
 */
public class TotList {

    /**
     * 총자산 금액
     */
    public String totAsetAmt;

    public String indcCd;

    /**
     * 총 메세지
     */
    public String totMsg;

    
    /**
     * 액션url
     */
    public String actUrl;

    /**
     * The setter keeps the caller's list reference and the getter hands back that same reference.
     * Changes made through either side show up in both.
     */
    public List<TotAsetList> totAsetList;

    /**
     * indcCd
     * @param indcCd
     */
    public void setIndcCd(String indcCd) {
		this.indcCd = indcCd;
	}

	/**
     * totMsg
     * @param totMsg 
     */
    public void setTotMsg(String totMsg) {
		this.totMsg = totMsg;
	}

	/**
     * TOT_LN_BAL_AMT
     * @return TOT_LN_BAL_AMT
     */
    public String getTotLnBalAmt() {
        // This reads totLnBalAmt, which is declared further down. Java allows that, and the value
        // is null until set.
        return totLnBalAmt;
    }

    /**
     * setTotAsetAmt
     * @param totAsetAmt
     */
    public void setTotAsetAmt(String totAsetAmt) {
		this.totAsetAmt = totAsetAmt;
	}

	/**
     * getTotAsetAmt
     * @return totAsetAmt
     */
    public String getTotAsetAmt() {
		return totAsetAmt;
	}

    /**
     * totAsetList
     * @return totAsetList
     */
    public List<TotAsetList> getTotAsetList() {
        return totAsetList;
    }

    /**
     * @return alllTrnfStopYn
     */
    public String getAlllTrnfStopYn() {
        return alllTrnfStopYn;
    }

    /**
     * @param alllTrnfStopYn 설정할 alllTrnfStopYn
     */
    public void setAlllTrnfStopYn(String alllTrnfStopYn) {
        // The name alllTrnfStopYn, with three l's, is used as it stands in the field and both
        // accessors.
        this.alllTrnfStopYn = alllTrnfStopYn;
    }

    /**
     * @return toDayDttm
     */
    public String getToDayDttm() {
        return toDayDttm;
    }

    /**
     * @return actUrl
     */
    public String getActUrl() {
        return actUrl;
    }

    /**
     * totLoanList
     * @return totLoanList
     */
    public List<TotLoanList> getTotLoanList() {
        return totLoanList;
    }

    /**
     * totLoanList
     * @param totLoanList
     */
    public void setTotLoanList(List<TotLoanList> totLoanList) {
		this.totLoanList = totLoanList;
	}

	/**
     * totAsetList
     * @param totAsetList 
     */
    public void setTotAsetList(List<TotAsetList> totAsetList) {
		this.totAsetList = totAsetList;
	}

	/**
     * actUrl
     * @param actUrl 
     */
    public void setActUrl(String actUrl) {
		this.actUrl = actUrl;
	}

	/**
     * TOT_LN_BAL_AMT
     * @param totLnBalAmt 
     */
    public void setTotLnBalAmt(String totLnBalAmt) {
		this.totLnBalAmt = totLnBalAmt;
	}

	/**
     * map
     * @param map
     */
    public void setMap(String map) {
        this.map = map;
    }
    /**
     * map
     * @return map
     */
    public String getMap() {
        return map;
    }

    /**
     * This is a plain String, not a java.util.Map.
     */
    public String map ;

    /**
     * 총 대출잔액
     */
    public String totLnBalAmt;

    /**
     * totMsg
     * @return totMsg
     */
    public String getTotMsg() {
        return totMsg;
    }

    /**
     * 전체 이체정지 여부
     */
    public String alllTrnfStopYn ; 

    /**
     * toDayDttm
     * @param toDayDttm
     */
    public void setToDayDttm(String toDayDttm) {
		this.toDayDttm = toDayDttm;
	}

	/**
     * 오늘일시
     */
    public String toDayDttm ; 

    /**
     * The list is shared by reference, the same as totAsetList, and stays null until
     * setTotLoanList is called.
     */
    public List<TotLoanList> totLoanList ;

}
