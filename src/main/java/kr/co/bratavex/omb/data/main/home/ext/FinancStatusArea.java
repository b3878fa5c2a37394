/*
 * Holds one list of MinusList and one list of TotList entries; the setters store the caller's list
 * reference itself, not a copy.
 */
package kr.co.bratavex.omb.data.main.home.ext;

import java.util.List;

public class FinancStatusArea {

	public List<MinusList> minusList;
	public List<TotList> totList;

	public void setMinusList(List<MinusList> minusList) {
		this.minusList = minusList;
	}

	public List<MinusList> getMinusList() {
		return minusList;
	}

	public List<TotList> getTotList() {
		return totList;
	}

	public void setTotList(List<TotList> totList) {
		this.totList = totList;
	}
}
