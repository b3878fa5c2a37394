/*
 * Holds the string constants the SDK shares: two server roots, and the paths and JSON parameter
 * names for the initialize and token-check requests. Bridge groups the names used between native
 * code and the page shown in a WebView. JsCall holds javascript: URLs, some with a %s slot for an
 * argument, together with plain action names. Keys lists the key strings used in data passed over
 * that bridge.
 */
package com.sellelio.pongiftsdk.Constants;

public class PongiftConstants {

    /**
     * Development and production roots; the paths below start with a slash, so they read as
     * relative to one of these.
     */
    public static final String ROOT_URL_DEV = "https://dev.store.example";
    public static final String ROOT_URL_PRO = "https://store.example";

    /**
     * PongiftAgent.requestServiceId posts to this path with the access key under the name below,
     * and reads the service id from the response's "id" field.
     */
    public static final String SERVICE_INITIALIZE_SUB_URL = "/api/pongift/sdk-initial";

    public static final String SERVICE_INITIALIZE_PARAM_ACCESS_KEY = "accessKey";
    public static final String SERVICE_INITIALIZE_RESP_SERVICE_ID = "id";

    /**
     * PongiftAgent.authorizeWelcomeBackUser posts to this path with the parameter names below; the
     * names are case-sensitive and must match what the server expects.
     */
    public static final String WELCOME_TOKEN_VALIDATEION_URL= "/api/pongift/token-check";
    public static final String WELCOME_TOKEN_VALIDATEION_PARAM_ACC_KEY = "accessKey";
    public static final String WELCOME_TOKEN_VALIDATEION_PARAM_USER_KEY = "userKey";
    public static final String WELCOME_TOKEN_VALIDATEION_PARAM_TOKEN = "token";
    public static final String WELCOME_TOKEN_VALIDATEION_PARAM_USER_PHONE = "userPhone";


    /**
     * Two native object names plus the JsCall and Keys groups, all naming things shared with the
     * page.
     */
    public static class Bridge {
        public static final String NATIVE_OBJECT_NAME = "pongiftNativeObject";
        public static final String WELCOME_NATIVE_OBJECT_NAME = "wcsmart";

        /**
         * Unlike the rest of this class, these fields are static but not final, so any code can
         * reassign them while the app runs.
         */
        public static class JsCall {
            /**
             * The %s slot takes one formatted argument; for example,
             * String.format(ACC_TOKEN_RESPONSE_URL, "\"abc\"") gives
             * javascript:setAccessToken("abc").
             */
            public static String ACC_TOKEN_RESPONSE_URL = "javascript:setAccessToken(%s)";
            public static String CONTACTS_RESPONSE_URL = "javascript:setContacts(%s)";
            /**
             * These three take no argument and are used exactly as written.
             */
            public static String CONTACT_PICK_FINISHED_URL = "javascript:setContact()";
            public static String CONTACT_RELOAD_REQUIRED_URL = "javascript:reloadContactsRequired()";
            public static String CONTACT_UPDATE_FINISHED = "javascript:finishContactUpdate()";


            /**
             * Plain names with no javascript: prefix and no %s slot, unlike the URLs above.
             */
            public static String REFRESH_WEBVIEW = "refreshWebView";
            public static String CLOSE_WEBVIEW = "closeWebView";
            public static String GET_SERVICE_ID = "getServiceId";
            public static String GET_WELCOME_USE_INFO = "getWelcomeUserInfo";
            public static String GET_CONTACT = "getContact";
            public static String GET_CONTACTS = "getContacts";
            public static String OPEN_CONTACT_EDIT_UI = "openContactsEditUI";
            public static String OPEN_CONTACT_UI = "openContactsUI";
            public static String GET_NOTIFICATION_SETTINGS = "getNotificationSettings";
            public static String UPDATE_MEMORIAL_DAY_ALARM_SETTINGS = "updateMemorialDayAlarmSettings";
            public static String UPDATE_ETC_ALARM_ON_SETTINGS = "updateEtcAlarmOnSettings";
            public static String UPDATE_MEMORIAL_DAY_ALARM_ON_SETTINGS = "updateMemorialDayAlarmOnSettings";
            public static String ADD_SEARCH_HISTORY = "addSearchHistory";
            public static String GET_SEARCH_HISTORIES = "getSearchHistories";
            public static String REMOVE_ALL_SEARCH_HISTORY = "removeAllSearchHistory";
            public static String REMOVE_SEARCH_HISTORY = "removeSearchHistory";
            public static String LOG_OUT = "logout";

        }

        /**
         * Key strings can repeat across groups: CONTACT_ID is "id", the same text as
         * SERVICE_INITIALIZE_RESP_SERVICE_ID.
         */
        public static class Keys {
            public static final String ERROR = "error";
            public static final String ACCESS_TOKEN = "accessToken";
            public static final String SERVCE_ID = "serviceId";
            public static final String URL = "url";
            public static final String ROWS = "rows";
            public static final String INDEX = "index";
            public static final String CONTACT_PHONE = "phone";
            public static final String CONTACT_ID = "id";
            public static final String CONTACT_IMAGE = "image";
            public static final String CONTACT_NAME = "name";
            public static final String CONTACT_EDITABLE = "editable";

            public static final String CONTACT_LOOK_UP_KEY = "lookUpKey";
            public static final String CONTACT_YEAR = "year";
            public static final String CONTACT_MONTH = "month";
            public static final String CONTACT_DAY = "day";
            /**
             * These four notification-setting keys are the short words today, one, two and three.
             */
            public static final String NOTI_SETTINGS_TODAY = "today";
            public static final String NOTI_SETTINGS_DAY_AFTER_ONE = "one";
            public static final String NOTI_SETTINGS_DAY_AFTER_TWO = "two";
            public static final String NOTI_SETTINGS_DAY_AFTER_THREE = "three";

            public static final String NOTI_SETTINGS_MEMORIAL_ALARM = "memorialDayAlarm";
            public static final String NOTI_SETTINGS_ETC_ALARM_ON = "etcAlarmOn";
            public static final String NOTI_SETTINGS_MEMORIAL_ALARM_ON = "memorialDayAlarmOn";

            public static final String SERVICE_USER_ID = "serviceUid";
        }
    }
}
