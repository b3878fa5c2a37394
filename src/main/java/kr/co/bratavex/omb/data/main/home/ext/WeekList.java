package kr.co.bratavex.omb.data.main.home.ext;

/**
 * One day in a week strip. The today and dot markers are strings, not booleans, and start as null.
 */
public class WeekList {

    /**
     * 날짜
     */
    private String date ;
    
    /**
     * 한글 요일
     */
    private String dayKor  ;

    /**
     * dot 표시 구분
     */
    private String blueDot  ;

    /**
     * 오늘 여부
     */
    private String todayYn ; 

    /**
     * blueDot
     * @param blueDot
     */
    public void setBlueDot(String blueDot) {
		this.blueDot = blueDot;
	}

/**
     * dayKor
     * @return dayKor
     */
    public String getDayKor() {
        return dayKor;
    }

    /**
     * todayYn
     * @param todayYn
     */
    public void setTodayYn(String todayYn) {
		this.todayYn = todayYn;
	}

	/**
     * date
     * @return date
     */
    public String getDate() {
        return date;
    }

    /**
     * todayYn
     * @return todayYn
     */
    public String getTodayYn() {
        return todayYn;
    }

    /**
     * dayKor
     * @param dayKor
     */
    public void setDayKor(String dayKor) {
		this.dayKor = dayKor;
	}

	/**
     * date
     * @param strFormat
     */
    public void setDate(String strFormat) {
		// Stores the already formatted text as given. No parsing or validation happens here.
		this.date = strFormat;
	}

	/**
     * getBlueDot
     * @return blueDot
     */
    public String getBlueDot() {
		return blueDot;
	}

    /** Hands its input back as it is: the hidden text is not known here. */
    public static String decodeXor(Object value) {
        return (String) value;
    }
}
