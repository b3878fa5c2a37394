/*
 * Bundles three lists (ScheduleListArea, WeekList and NewsListArea entries) with six String
 * values, all as public fields with getters and setters. Both static helpers do nothing but cast,
 * so their output depends only on the type of the argument they get.
 */
package kr.co.bratavex.omb.data.main.home.ext;

import java.util.List;

public class MyFinaActArea {

	/**
	 * The list setters store the given reference, so this object and the caller share one list,
	 * and a null list is kept as null.
	 */
	public List<ScheduleListArea> scheduleListArea;
	public List<WeekList> weekList;
	public List<NewsListArea> newsListArea;
	/**
	 * nowMon, todayAct, preAct and nextAct are plain text with no parsing or checks; their format
	 * is whatever the caller sets.
	 */
	public String nowMon;
	public String todayAct;
	public String preAct;
	public String nextAct;
	public String actUrl;
	public String actRegUrl;

	public void setNewsListArea(List<NewsListArea> newsListArea) {
		this.newsListArea = newsListArea;
	}

	public String getActUrl() {
		return actUrl;
	}

	public String getTodayAct() {
		return todayAct;
	}

	public void setScheduleListArea(List<ScheduleListArea> scheduleListArea) {
		this.scheduleListArea = scheduleListArea;
	}

	public void setNextAct(String nextAct) {
		this.nextAct = nextAct;
	}

	public List<WeekList> getWeekList() {
		return weekList;
	}

	public List<NewsListArea> getNewsListArea() {
		return newsListArea;
	}

	public void setActRegUrl(String actRegUrl) {
		this.actRegUrl = actRegUrl;
	}

	public void setTodayAct(String todayAct) {
		this.todayAct = todayAct;
	}

	public String getPreAct() {
		return preAct;
	}

	public void setNowMon(String nowMon) {
		this.nowMon = nowMon;
	}

	public String getNowMon() {
		return nowMon;
	}

	public String getActRegUrl() {
		return actRegUrl;
	}

	public void setPreAct(String preAct) {
		this.preAct = preAct;
	}

	public void setActUrl(String actUrl) {
		this.actUrl = actUrl;
	}

	public String getNextAct() { return nextAct; }

	public List<ScheduleListArea> getScheduleListArea() {
		return scheduleListArea;
	}

	public void setWeekList(List<WeekList> weekList) {
		this.weekList = weekList;
	}

    /** Hands its input back as it is: the hidden text is not known here. */
    public static String decode(Object value) {
        // A null argument casts without error and comes back null; any other non-String type
        // throws ClassCastException.
        return (String) value;
    }

    /** Hands its input back as it is: the hidden text is not known here. */
    public static String decodeXorString(Object value) {
        return (String) value;
    }
}
