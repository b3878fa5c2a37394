package kr.co.bratavex.omb.data.welboard;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kr.co.bratavex.omb.api.retrofit.BannerList;

/**
 * Gson model of event popup data. evtPopYn is returned as raw text, not mapped to a boolean;
 * bannerList starts empty.
 */
public class EventInfo {

    @SerializedName("evtPopYn")
    private String evtPopYn = "";               // 팝업배너 사용유무

    @SerializedName("evtHideTodayUrl")
    private String evtHideTodayUrl = "";        // 이벤트 팝업 보지않기 URL

    @SerializedName("bannerList")
    private ArrayList<BannerList> bannerList = new ArrayList<BannerList>();

    public ArrayList<BannerList> getBannerList() {
        return bannerList;
    }

    public String getEvtPopYn() {
        return evtPopYn;
    }

    public String getEvtHideTodayUrl() {
        return evtHideTodayUrl;
    }

    /** Hands its input back as it is: the hidden text is not known here. */
    public static String decode(Object value) {
        return (String) value;
    }
}
