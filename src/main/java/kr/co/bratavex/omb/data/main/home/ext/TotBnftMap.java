/*
 * Holds four text values for one benefit summary: three amounts and a URL. Each is a private
 * String that is set and read only through its own setter and getter. Nothing is computed or
 * checked here, so amounts stay as the text they were set with, and any field not yet set reads
 * back as null.
 */
package kr.co.bratavex.omb.data.main.home.ext;

public class TotBnftMap {

    /**
     * 전월 총 혜택금액
     */
    private String prevMmBnftAmt;
    
    /**
     * 액션 URL
     */
    private String actUrl; 

    /**
     * Has no default, so getNowMmBnftAmt returns null until setNowMmBnftAmt runs.
     */
    private String nowMmBnftAmt;

    private String nowYyBnftAmt;

	public void setPrevMmBnftAmt(String prevMmBnftAmt) {
		this.prevMmBnftAmt = prevMmBnftAmt;
	}

	public void setActUrl(String actUrl) {
		this.actUrl = actUrl;
	}

	/**
     * PREV_MM_BNFT_AMT
     * @return PREV_MM_BNFT_AMT
     */
    public String getPrevMmBnftAmt() {
        return prevMmBnftAmt;
    }

    /**
     * NOW_MM_BNFT_AMT
     * @return NOW_MM_BNFT_AMT
     */
    public String getNowMmBnftAmt() {
        return nowMmBnftAmt;
    }

    /**
     * NOW_YY_BNFT_AMT
     * @return NOW_YY_BNFT_AMT
     */
    public String getNowYyBnftAmt() {
        return nowYyBnftAmt;
    }

    /**
     * NOW_YY_BNFT_AMT
     * @param nowYyBnftAmt
     */
    public void setNowYyBnftAmt(String nowYyBnftAmt) {
		this.nowYyBnftAmt = nowYyBnftAmt;
	}

	/**
     * @return actUrl
     */
    public String getActUrl() {
        return actUrl;
    }
    /**
     * setNowMmBnftAmt
     * @param nowMmBnftAmt
     */
    public void setNowMmBnftAmt(String nowMmBnftAmt) {
		this.nowMmBnftAmt = nowMmBnftAmt;
	}

}
