package kr.co.bratavex.omb.api.googlegai;

/** Names of the app's analytics screens and events; they are hidden in the app and stand as "". */
public class GoogleStrList {
    public static final String NEWMEMBER_REGIST = "";
    public static final String RINK_NEWACCOUNT_CLICK = "";
    public static final String LINKID_NEWACCOUNT_CLICK = "";
    public static final String USER_LOGIN_INFO = "";
    public static final String LOGIN_INFO_CLICK_INFO = "";
}
