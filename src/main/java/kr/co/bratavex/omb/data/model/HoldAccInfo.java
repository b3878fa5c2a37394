/*
 * Carries one account's details as plain text: its number, product name and codes, transfer-stop
 * state with its date and two notice lines, and two result-lookup URLs. Each of the twelve private
 * fields is reached only through its own getter and setter, which store and return the value
 * unchanged, with no parsing or validation. Flags and dates are Strings rather than booleans or
 * date types, so callers compare them as text. Two public fields, removeDiv and code, sit outside
 * this pattern and are read and written directly.
 */
package kr.co.bratavex.omb.data.model;

/**
 * 계좌 리스트 데이터
 */
public class HoldAccInfo {

	/**
	 * 계좌번호
	 */
	private String accNo;

	/**
	 * 상품명
	 */
	private String accPrdNm;

	/**
	 * 상품코드
	 */
	private String prdCd;

	/**
	 * 계좌구분코드
	 */
	private String accTypCd;

	/**
	 * 상품구분 코드
	 */
	private String prdCdType;

	/**
	 * 출금계좌 여부
	 */
	private String withdrawalAccYn;

	/**
	 * 계좌이체 정지 여부
	 */
	private String trnfStopYn;

	/**
	 * 이체정지일자
	 */
	private String trnfStopDt;

	/**
	 * 이체정지 안내 문구 1
	 */
	private String trnfStopInfo1;

	/**
	 * 이체정지 안내 문구 2
	 */
	private String trnfStopInfo2;

	/**
	 * 자동재연장 결과조회 URL
	 */
	private String autoReXtsnUrl;

	/**
	 * 만기자동재예치 결과조회 URL
	 */
	private String dueAutoRedpsUrl;

    /**
     * Starts false on each new instance, and no method in this class reads or changes it.
     */
    public boolean removeDiv = false;

    /**
     * This is an int, so it starts at 0 rather than null when never assigned.
     */
    public int code;

    public String getPrdCd() {
        return prdCd;
    }
    public String getAccNo() {
		return accNo;
	}

	public void setTrnfStopDt(String trnfStopDt) {
		this.trnfStopDt = trnfStopDt;
	}

	public void setAccPrdNm(String accPrdNm) {
		this.accPrdNm = accPrdNm;
	}

	public String getTrnfStopInfo1() {
		return trnfStopInfo1;
	}

	public String getTrnfStopDt() {
		return trnfStopDt;
	}

	public void setTrnfStopInfo1(String trnfStopInfo1) {
		this.trnfStopInfo1 = trnfStopInfo1;
	}

	public String getWithdrawalAccYn() {
		return withdrawalAccYn;
	}

	public void setAccTypCd(String accTypCd) {
		this.accTypCd = accTypCd;
	}

	public void setTrnfStopInfo2(String trnfStopInfo2) {
		this.trnfStopInfo2 = trnfStopInfo2;
	}

	public String getTrnfStopInfo2() {
		return trnfStopInfo2;
	}

	/**
	 * autoReXtsnUrl
	 * @return autoReXtsnUrl
	 */
	public String getAutoReXtsnUrl() {
		return autoReXtsnUrl;
	}

	/**
	 * dueAutoRedpsUrl
	 * @return dueAutoRedpsUrl
	 */
	public String getDueAutoRedpsUrl() {
		return dueAutoRedpsUrl;
	}

	public void setPrdCd(String prdCd) {
		this.prdCd = prdCd;
	}

	public void setTrnfStopYn(String trnfStopYn) {
		this.trnfStopYn = trnfStopYn;
	}

	/**
	 * getAccPrdNm
	 * @return accPrdNm
	 */
	public String getAccPrdNm() {
		return accPrdNm;
	}

	public void setAutoReXtsnUrl(String autoReXtsnUrl) {
		this.autoReXtsnUrl = autoReXtsnUrl;
	}

	public void setDueAutoRedpsUrl(String dueAutoRedpsUrl) {
		this.dueAutoRedpsUrl = dueAutoRedpsUrl;
	}

	/**
	 * 상품구분코드
	 */
	public String getPrdCdType() {
        return prdCdType;
    }

    public String getAccTypCd() {
        return accTypCd;
    }

    /**
	 * 상품구분코드
	 */
	public void setPrdCdType(String prdCdType) {
		this.prdCdType = prdCdType;
	}

	public void setWithdrawalAccYn(String withdrawalAccYn) {
		this.withdrawalAccYn = withdrawalAccYn;
	}

	public void setAccNo(String accNo) {
		this.accNo = accNo;
	}

	public String getTrnfStopYn() {
		return trnfStopYn;
	}

}
